package com.welsafen.mobile.integration.onesignal.notification

import com.welsafen.mobile.integration.onesignal.NotificationDataFactory
import com.welsafen.mobile.integration.onesignal.notification.provider.PushNotificationProvider
import com.welsafen.mobile.integration.onesignal.notification.provider.SecureAndGovernNotificationProvider
import com.welsafen.mobile.integration.onesignal.notification.provider.SystemNotificationProvider
import kotlinx.serialization.json.JsonObject
import app.notification2.AddresseeNotification
import app.notification2.NotificationKind
import timber.log.Timber

/**
 * Creates a provider to deal with the push notification data. Provider is based on the transmitted type and payload.
 */
internal class PushNotificationFactory {

    /**
     * Returns a [PushNotificationProvider].
     *
     * @param data the JSON object with the section to extract necessary push notification data.
     */
    fun create(data: JsonObject?): PushNotificationProvider<out AddresseeNotification>? {
        val notificationEnvelope = NotificationDataFactory().with(data)
            ?: return null

        // A missing payload or type passes null on.
        val notificationType = notificationEnvelope.payload()?.type()
        // The when has no else branch, so every kind must be handled here or compilation fails.
        return when (NotificationKind(notificationType)) {
            // The provider is null when the addressee or notification data cannot be read.
            NotificationKind.USER_NOTIFICATION -> notificationEnvelope
                .toPushUserNotificationData()
                ?.let { pushUserNotification ->
                    SystemNotificationProvider(pushUserNotification)
                }
            NotificationKind.SNG_NOTIFICATION -> notificationEnvelope
                .toPushSGNotificationData()
                ?.let { pushSngNotification ->
                    SecureAndGovernNotificationProvider(pushSngNotification)
                }
            NotificationKind.UNSUPPORTED -> {
                // The raw type is logged, which reads "null" when it was absent.
                Timber.Forest.tag(TAG).e("Unsupported $notificationType payload type")
                null
            }
        }
    }
}
