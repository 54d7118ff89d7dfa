/*
 * Turns a notification envelope into one of two addressed models. One is a secure-and-govern
 * notification decoded by its serializer; the other is a user notification built field by field
 * from the payload data. Both paths first resolve the addressee and return null unless both it and
 * the inner notification parse. Decoding errors are logged and give null instead of propagating.
 */
package com.welsafen.mobile.integration.onesignal.notification

import com.welsafen.mobile.api.model.notifications.UserNotification
import com.welsafen.mobile.comments.v2.User
import com.welsafen.mobile.integration.onesignal.NotificationDataFactory
import com.welsafen.mobile.utils.AppUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import app.notification2.Addressee
import app.notification2.toAddressee
import app.notification2.AddresseeNotification
import app.notification2.PushSecureAndGovernNotification

internal fun NotificationDataFactory.NotificationEnvelope.toPushSGNotificationData(): AddresseeNotification.SngNotification? {
    // If the addressee section is missing or toAddressee yields null, the payload is never read
    // and the result is null.
    val addressee = addressee()?.let { addressee -> addressee.toAddressee() }
    val sngNotification = if (addressee != null) {
        payload()
            ?.data()
            ?.toSGNotification()
    } else {
        null
    }

    var pushSGNotification: AddresseeNotification.SngNotification? = null
    // Both parts must be non-null, so a failure in either one leaves the result null.
    if (addressee != null && sngNotification != null) {
        pushSGNotification =
            AddresseeNotification.SngNotification(sngNotification, addressee)
    }
    return pushSGNotification
}

internal fun NotificationDataFactory.NotificationEnvelope.toPushUserNotificationData(): AddresseeNotification.UserNotificationWrapper? {
    // Same flow as the secure-and-govern path, except that the addressee is also passed into the
    // payload parser.
    val addressee = addressee()?.let { addressee -> addressee.toAddressee() }
    val userNotification = if (addressee != null) {
        payload()
            ?.data()
            ?.toUserNotification(addressee)
    } else {
        null
    }

    var pushUserNotification: AddresseeNotification.UserNotificationWrapper? = null
    if (addressee != null && userNotification != null) {
        pushUserNotification =
            AddresseeNotification.UserNotificationWrapper(userNotification, addressee)
    }
    return pushUserNotification
}

private fun JsonObject.toSGNotification(): PushSecureAndGovernNotification? {
    return try {
        // Decodes directly from the JsonElement, so field names and required fields follow the
        // PushSecureAndGovernNotification serializer. Its SerializationException is an
        // IllegalArgumentException and is caught here.
        Json.decodeFromJsonElement(PushSecureAndGovernNotification.serializer(), this)
    } catch (e: IllegalArgumentException) {
        AppUtils.logCrashlyticsException(e)
        null
    }
}

private fun JsonObject.toUser(): User? {
    return try {
        // Only "id" is required and must read as a long. getValue throws on a missing id, and the
        // catch turns that into null. The other fields fall back to null when absent or JSON null.
        User(
            this.getValue("id").jsonPrimitive.long,
            this["firstName"]?.jsonPrimitive?.contentOrNull,
            this["lastName"]?.jsonPrimitive?.contentOrNull,
            this["username"]?.jsonPrimitive?.contentOrNull,
            this["email"]?.jsonPrimitive?.contentOrNull,
            this["typeName"]?.jsonPrimitive?.contentOrNull,
            this["avatar"]?.jsonPrimitive?.contentOrNull
        )
    } catch (e: Exception) {
        AppUtils.logCrashlyticsException(e)
        return null
    }
}

private fun JsonObject.toUserNotification(addressee: Addressee): UserNotification? {
    return try {
        // "id", "type", "timestamp" and "state" are required. state must exactly match a
        // NotificationState constant name, because valueOf throws otherwise and the whole
        // notification is dropped. An author that is not an object, or has no valid id, becomes
        // null without failing the notification. username and domain come from the addressee, not
        // the payload.
        UserNotification(
            this.getValue("id").jsonPrimitive.long,
            UserNotification.NotificationType.parseType(
                this.getValue("type").jsonPrimitive.content
            ),
            this.getValue("timestamp").jsonPrimitive.long,
            UserNotification.NotificationState.valueOf(
                this.getValue("state").jsonPrimitive.content
            ),
            (this["author"] as? JsonObject)?.toUser(),
            this["filename"]?.jsonPrimitive?.contentOrNull,
            null,
            this["parentGroupId"]?.jsonPrimitive?.contentOrNull,
            this["entryId"]?.jsonPrimitive?.contentOrNull,
            this["groupId"]?.jsonPrimitive?.contentOrNull,
            this["commentText"]?.jsonPrimitive?.contentOrNull,
            null,
            addressee.username,
            addressee.domain
        )
    } catch (e: Exception) {
        AppUtils.logCrashlyticsException(e)
        return null
    }
}

/**
 * Log tag that PushNotificationFactory uses when it reports an unsupported payload type.
 */
internal const val TAG = "PushNotificationFactory.TAG"
