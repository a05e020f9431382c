/*
 * Base for RequestEvent handlers tracking initial, current and maximum values.
 */
package app.feedback

import app.event.RequestEvent

abstract class TimingConfig(val initial: Long = 500) {
    var current = 0L
    var maximum = 0L

    abstract fun handle(event: RequestEvent)
}
