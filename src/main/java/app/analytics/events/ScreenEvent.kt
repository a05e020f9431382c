/*
 * Carries one screen event string as an Event, ready for EventLog.submit.
 */
package app.analytics.events

class ScreenEvent(
    val event: String
) : Event
