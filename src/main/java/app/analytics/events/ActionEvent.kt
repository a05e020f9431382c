/*
 * Carries one action string as an Event, ready for EventLog.submit.
 */
package app.analytics.events

class ActionEvent(
    val event: String
) : Event
