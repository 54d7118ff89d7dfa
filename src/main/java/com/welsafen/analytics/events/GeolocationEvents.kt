/*
 * Builds geolocation analytics events that carry an id and a source, and returns them without
 * logging. Each builder prefixes its name with "Geolocation" through the private event helper.
 * Most builders use a fixed name, while createEvent and createError take the name from the caller.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.ID
import com.welsafen.analytics.AnalyticsArgument.SOURCE
import com.welsafen.analytics.AnalyticsArgument.TYPE
import com.welsafen.analytics.AnalyticsEventData

object GeolocationEvents {
    private const val TAG = "Geolocation"

    /**
     * The caller gives the event name. The errorType text is stored under the TYPE key, next to
     * the ID and SOURCE keys.
     */
    @JvmStatic
    fun createError(id: String, source: String, name: String, errorType: String): AnalyticsEventData {
        return event(name).addArguments(
            ID.value to id,
            SOURCE.value to source,
            TYPE.value to errorType
        )
    }

    /**
     * A generic builder for any caller-named step that needs only the id and source arguments.
     */
    @JvmStatic
    fun createEvent(id: String, source: String, name: String): AnalyticsEventData {
        return event(name).addArguments(
            ID.value to id,
            SOURCE.value to source
        )
    }

    @JvmStatic
    fun createGetLocationStart(id: String, source: String): AnalyticsEventData {
        return event("Get Location - Start").addArguments(
            ID.value to id,
            SOURCE.value to source
        )
    }

    @JvmStatic
    fun createInit(id: String, source: String): AnalyticsEventData {
        return event("Init").addArguments(
            ID.value to id,
            SOURCE.value to source
        )
    }

    @JvmStatic
    fun createUpload(id: String, source: String): AnalyticsEventData {
        return event("File Upload").addArguments(
            ID.value to id,
            SOURCE.value to source
        )
    }

    /**
     * For example, "Init" becomes "Geolocation: Init".
     */
    private fun event(name: String) = AnalyticsEventData("$TAG: $name")
}
