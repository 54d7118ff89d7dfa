/*
 * Records analytics when a push notification is dismissed. createPendingIntent packs a
 * PushRecipient into a broadcast PendingIntent aimed at this receiver, and onReceive unpacks it
 * and logs two events. The extra key string written by one method must equal the one read by the
 * other.
 */
package com.welsafen.mobile.integration.onesignal

import app.notifications4.toAnalytic
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.UUID
import com.welsafen.analytics.NotificationEntryPoint
import com.welsafen.analytics.events.CommentType
import com.welsafen.analytics.events.NotificationEvents
import com.welsafen.commons.unwrapSerializableExtra
import com.welsafen.mobile.integration.onesignal.notification.provider.PushRecipient

/**
 * Receives the broadcast sent when a push notification is dismissed.
 */
internal class PushNotificationDismissBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pushNotification = intent.unwrapSerializableExtra(
            "NotificationDismissBroadcastReceiver.NOTIFICATION_EXTRA",
            PushRecipient::class.java
        )
        // Only typed recipients carry the type the events need. Any other recipient, or a missing
        // or unreadable extra, is ignored without logging.
        if (pushNotification is PushRecipient.TypedPushRecipient) {
            // A single dismissal logs an interaction event and then a dismiss event, both with the
            // same entry point, comment type and analytic type.
            NotificationEvents.pushInteraction(
                NotificationEntryPoint.PUSH_NOTIFICATION,
                CommentType.SECURE_AND_GOVERN,
                pushNotification.type.toAnalytic()
            ).log()
            NotificationEvents.pushDismiss(
                NotificationEntryPoint.PUSH_NOTIFICATION,
                CommentType.SECURE_AND_GOVERN,
                pushNotification.type.toAnalytic()
            ).log()
        }
    }

    internal companion object {

        fun createPendingIntent(context: Context, pushNotification: PushRecipient): PendingIntent {
            val intent = Intent(context, PushNotificationDismissBroadcastReceiver::class.java).apply {
                action = "NotificationDismissBroadcastReceiver.DISMISS_ACTION"
                // This key must match the one onReceive reads; if they differ, the extra comes
                // back null and no dismissal is ever logged.
                putExtra("NotificationDismissBroadcastReceiver.NOTIFICATION_EXTRA", pushNotification)
            }
            // Extras are ignored when PendingIntents are matched, so a random request code gives
            // every call its own identity. FLAG_ONE_SHOT lets it fire once, and
            // FLAG_IMMUTABLE keeps the intent unchanged.
            return PendingIntent.getBroadcast(
                context,
                UUID.randomUUID().hashCode(),
                intent,
                PendingIntent.FLAG_ONE_SHOT.or(PendingIntent.FLAG_IMMUTABLE),
            )
        }
    }
}
