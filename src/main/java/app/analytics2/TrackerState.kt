package app.analytics2

import app.terms.model.UserPrefsFacade
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.welsafen.analytics.pendo.TrackingValidator
import org.json.JSONObject

/**
 * Written for the start path: no declaration of this type was in the sources. Holds the Mixpanel
 * tracker of the current user (get), builds it again for a new user (resetWrapper), lets it go
 * when the main screen closes (clear), and counts the exception events sent (eventMap,
 * requestCount; ExceptionLogger caps them).
 */
interface TrackerState {
    val eventMap: MutableMap<String, Int>
    var requestCount: Int

    fun get(): MixpanelTracker

    fun resetWrapper()

    fun clear()

    /**
     * One Mixpanel instance identified as "uid@domain"; events are sent only while tracking is
     * allowed.
     */
    class MixpanelTracker(
        private val mixpanel: MixpanelAPI,
        private val userId: String?,
        private val trackingValidator: TrackingValidator,
    ) {
        fun track(name: String, properties: JSONObject?) {
            if (trackingValidator.shouldTrack()) mixpanel.track(name, properties)
        }

        fun flush() = mixpanel.flush()

        fun isMixPanelUserTheSame(prefs: UserPrefsFacade): Boolean = userId == userId(prefs)

        companion object {
            fun userId(prefs: UserPrefsFacade): String? {
                val domain = prefs.getDomain("")
                val uid = prefs.getUid(-1L)
                return if (domain.isNullOrEmpty() || uid == -1L) null else "$uid@$domain"
            }
        }
    }
}
