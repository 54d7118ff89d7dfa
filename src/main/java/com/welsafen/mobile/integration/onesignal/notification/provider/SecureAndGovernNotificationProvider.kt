/*
 * Shows a high-priority system notification for a Secure and Govern push. The factory builds a
 * message from the push type and data, and the push is dropped when no message can be built.
 * Tapping the notification opens MainActivity above LoginActivity, and dismissing it notifies the
 * dismiss receiver. Both pending intents carry the same typed recipient.
 */
package com.welsafen.mobile.integration.onesignal.notification.provider

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat as ColorResources
import app.notification.PushChannel
import app.notification2.AddresseeNotification
import app.notifications4.SecureAndGovernMessage
import app.notifications4.toAnalytic
import com.welsafen.analytics.events.CommentType
import com.welsafen.analytics.events.NotificationEvents
import com.welsafen.analytics.NotificationEntryPoint
import com.welsafen.mobile.R
import com.welsafen.mobile.integration.onesignal.PushNotificationDismissBroadcastReceiver
import com.welsafen.mobile.login.ui.activity.LoginActivity
import com.welsafen.mobile.main.activity.MainActivity
import notifications.NotificationFactory

class SecureAndGovernNotificationProvider(pushSecureAndGovernData: AddresseeNotification.SngNotification) :
    PushNotificationProvider<AddresseeNotification.SngNotification>(pushSecureAndGovernData) {

    /**
     * Built once on first access; a null result makes additionalCondition() false, so notify()
     * never reaches provide().
     */
    private val sgMessage: SecureAndGovernMessage? by lazy {
        NotificationFactory(context).create(pushData.notification.type, pushData.notification.data)
    }

    /**
     * Suspends because it looks up the addressee's user again to attach it as an extra.
     */
    private suspend fun contentPendingIntent(): PendingIntent {
        val activityIntent = Intent(context, MainActivity::class.java).apply {
            putExtra(
                "NotificationDismissBroadcastReceiver.NOTIFICATION_EXTRA",
                getSecureAndGovernPushNotification()
            )
            putExtra("notificationUser", getUserByAddressee())
        }

        // The notification id doubles as the request code, so different pushes keep separate
        // pending intents while a repeat of the same push gets its extras replaced by
        // FLAG_UPDATE_CURRENT.
        return TaskStackBuilder.create(context).apply {
            addParentStack(LoginActivity::class.java)
            addNextIntent(activityIntent)
        }.getPendingIntent(
            notificationId(),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Lets the receiver learn which recipient and message type were dismissed.
     */
    private fun createDeleteIntent(): PendingIntent {
        return PushNotificationDismissBroadcastReceiver.createPendingIntent(
            context,
            getSecureAndGovernPushNotification()
        )
    }

    private fun getSecureAndGovernPushNotification(): PushRecipient.TypedPushRecipient {
        return PushRecipient.TypedPushRecipient(
            pushData.notification.type,
            pushData.addressee.username,
            pushData.addressee.domain
        )
    }

    /**
     * Equal push data gives the same id, so a repeated push replaces the shown notification
     * instead of adding another.
     */
    private fun notificationId() = pushData.hashCode()

    override suspend fun additionalCondition(): Boolean {
        return sgMessage != null
    }

    override suspend fun provide() {
        // Posts nothing if no message was built.
        sgMessage?.let {
            val builder = NotificationCompat.Builder(
                context,
                PushChannel.SECURE_AND_GOVERN.channelId
            )
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setColor(ColorResources.getColor(context, R.color.m3_brand))
                .setContentTitle(it.title(context))
                .setContentText(it.genericDescription(context))
                .setStyle(NotificationCompat.BigTextStyle().bigText(it.genericDescription(context)))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
            // The content intent is attached after the builder chain because building it suspends.
            val notification = builder.setContentIntent(contentPendingIntent())
                .setDeleteIntent(createDeleteIntent())
                .build()
            notificationManager.notify(notificationId(), notification)
        }
    }

    override fun sendReceiveAnalyticEvent() {
        // Records the push as received through the push-notification entry point, with its type
        // mapped to an analytics value.
        NotificationEvents.pushReceived(
            NotificationEntryPoint.PUSH_NOTIFICATION,
            CommentType.SECURE_AND_GOVERN,
            pushData.notification.type.toAnalytic()
        ).log()
    }
}
