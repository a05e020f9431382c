package app.entity

/** The footer row after a day's punches in the statistics list. */
object AttendanceItem
