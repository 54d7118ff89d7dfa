/*
 * Sends each event to Firebase Analytics. The event becomes a pair of its name and a Bundle that
 * holds every argument as a string, and that pair is passed to logEvent. Instances are built only
 * through the Factory, which needs a Context to get the Firebase instance.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.welsafen.analytics.Event2 as Event
import com.welsafen.analytics.EventLogger
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsLogger private constructor(context: Context) : EventLogger<Event> {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private fun Event.asLogEvent(): Pair<String, Bundle> {
        val name = name
        val bundle = Bundle()
        arguments.forEach { bundle.putString(it.key, it.value) }
        return name to bundle
    }

    override fun log(event: Event) {
        val logEvent = event.asLogEvent()
        analytics.logEvent(logEvent.first, logEvent.second)
    }

    companion object Factory {
        fun create(context: Context): FirebaseAnalyticsLogger = FirebaseAnalyticsLogger(context)
    }
}
