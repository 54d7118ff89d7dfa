/*
 * Passes each event unchanged to the held PendoAnalytics through trackEvent. No name or argument
 * conversion happens here. Instances come only from the Factory.
 */
package analytics

import com.welsafen.analytics.Event2 as Event
import com.welsafen.analytics.EventLogger
import com.welsafen.analytics.pendo.PendoAnalytics

internal class PendoLogger private constructor(private val pendoAnalytics: PendoAnalytics) : EventLogger<Event> {
    override fun log(event: Event) {
        pendoAnalytics.trackEvent(event)
    }

    companion object Factory {
        fun create(pendoAnalytics: PendoAnalytics) = PendoLogger(pendoAnalytics)
    }
}
