package app.analytics2

import android.content.Context
import app.analytics2.TrackerState.MixpanelTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.welsafen.analytics.pendo.TrackingValidator
import com.welsafen.commons.BuildInfo
import org.json.JSONObject
import user.UserPresetRepository

/**
 * Written for the start path: no declaration of this class was in the sources. The Mixpanel
 * TrackerState: the tracker is built on first use for the current user, with the app version and
 * domain as super properties. No Mixpanel project token is in the sources, so the instance is
 * opened with an empty one.
 */
class AnalyticsTracker(
    private val context: Context,
    private val trackingValidator: TrackingValidator,
    private val buildInfo: BuildInfo,
    private val userInfo: UserPresetRepository,
) : TrackerState {
    override val eventMap: MutableMap<String, Int> = HashMap()
    override var requestCount: Int = 0

    private var tracker: MixpanelTracker? = null

    @Synchronized
    override fun get(): MixpanelTracker = tracker ?: create().also { tracker = it }

    @Synchronized
    override fun resetWrapper() {
        tracker?.flush()
        eventMap.clear()
        requestCount = 0
        tracker = create()
    }

    @Synchronized
    override fun clear() {
        tracker?.flush()
        tracker = null
    }

    private fun create(): MixpanelTracker {
        val prefs = userInfo.get()
        val userId = MixpanelTracker.userId(prefs)
        val mixpanel = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN, false)
        if (userId != null) {
            mixpanel.identify(userId)
        }
        mixpanel.registerSuperProperties(
            JSONObject()
                .put("app_version", buildInfo.versionName)
                .put("domain", prefs.getDomain(""))
        )
        return MixpanelTracker(mixpanel, userId, trackingValidator)
    }

    private companion object {
        const val MIXPANEL_TOKEN = ""
    }
}
