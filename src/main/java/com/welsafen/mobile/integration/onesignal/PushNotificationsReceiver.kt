package com.welsafen.mobile.integration.onesignal

import com.welsafen.mobile.integration.onesignal.notification.PushNotificationController
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension

/**
 * Serves all push notification events coming to the app.
 */
internal class PushNotificationsReceiver : INotificationServiceExtension {

    /**
     * Built on the first notification. All notifications received by this instance then share its
     * single worker thread.
     */
    private val pushNotificationController: PushNotificationController by lazy {
        PushNotificationController()
    }

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        // Prevent default (OS) rendering of the notification.
        event.preventDefault()
        // This may be null. The controller accepts null and ends without showing anything.
        val data = event.additionalData()
        pushNotificationController.proceed(data)
    }
}
