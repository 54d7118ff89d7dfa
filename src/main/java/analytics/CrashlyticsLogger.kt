/*
 * Writes each analytics event to the Crashlytics log as its string form. Instances can only be
 * made through the Factory's create method.
 */
package analytics

import com.welsafen.analytics.Event2 as Event
import com.welsafen.analytics.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class CrashlyticsLogger private constructor() : EventLogger<Event> {
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun log(event: Event) {
        crashlytics.log(event.toString())
    }

    companion object Factory {
        fun create(): CrashlyticsLogger = CrashlyticsLogger()
    }
}
