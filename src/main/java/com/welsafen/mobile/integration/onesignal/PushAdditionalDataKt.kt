/*
 * Converts the OneSignal notification's additionalData from org.json to a kotlinx JsonObject by
 * passing its string form to the JSON parser. A parse failure is logged and gives null.
 */
package com.welsafen.mobile.integration.onesignal

import com.welsafen.mobile.utils.AppUtils
import com.onesignal.notifications.INotificationReceivedEvent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

internal fun INotificationReceivedEvent.additionalData(): JsonObject? {
    return notification.additionalData.toJsonObject()
}

private fun JSONObject?.toJsonObject(): JsonObject? {
    return try {
        Json.decodeFromString(JsonObject.serializer(), toString())
    } catch (e: IllegalArgumentException) {
        AppUtils.logCrashlyticsException(e)
        null
    }
}
