/*
 * Sends each event to the tracker returned by the held TrackerState, with the event name and a
 * JSONObject built from its arguments. get() is called on every log, so the tracker is looked up
 * again each time.
 */
package analytics

import com.welsafen.analytics.Event2 as Event
import com.welsafen.analytics.EventLogger
import app.analytics2.TrackerState
import org.json.JSONObject

internal class MixpanelLogger private constructor(private val mixpanelController: TrackerState) : EventLogger<Event> {

    private fun Event.asLogEvent(): Pair<String, JSONObject> {
        val name = name
        val properties = JSONObject()
        arguments.forEach { properties.put(it.key, it.value) }
        return name to properties
    }

    override fun log(event: Event) {
        val logEvent = event.asLogEvent()
        mixpanelController.get().track(logEvent.first, logEvent.second)
    }

    companion object Factory {
        fun create(mixpanelController: TrackerState): MixpanelLogger = MixpanelLogger(mixpanelController)
    }
}
