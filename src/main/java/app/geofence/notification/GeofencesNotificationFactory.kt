/*
 * Builds the two kinds of geofence notification posted on the "GeofencesNotificationChannel"
 * channel: one per project, and a group summary that bundles them. Both share the group key
 * "GeofencesNotificationGroupKey", the same title, high priority and auto-cancel on tap. They
 * differ in accent color and text, and only the summary is flagged as the group summary. The
 * channel id matches the one NotificationManagerProvider registers.
 */
package app.geofence.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat as ColorResources
import com.welsafen.geofencesservice.ColorResourceIds
import com.welsafen.geofencesservice.DrawableResourceIds
import com.welsafen.geofencesservice.StringResourceIds

class GeofencesNotificationFactory(
    private val context: Context
) {

    /**
     * The project name fills the text placeholder. The same string is repeated in BigTextStyle so
     * that long text shows in full when the notification is expanded.
     */
    fun createSingleNotification(
        pendingIntent: PendingIntent,
        projectName: String
    ): Notification = NotificationCompat.Builder(context, "GeofencesNotificationChannel")
        .setSmallIcon(
            DrawableResourceIds.ic_notification_logo
        )
        .setColor(
            ColorResources.getColor(
                context,
                ColorResourceIds.m3_brand
            )
        )
        .setContentTitle(context.getString(StringResourceIds.geofences_notification_title))
        .setContentText(context.getString(StringResourceIds.geofences_notification_text, projectName))
        .setStyle(
            NotificationCompat.BigTextStyle().bigText(
                context.getString(
                    StringResourceIds.geofences_notification_text,
                    projectName
                )
            )
        )
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
        .setGroup("GeofencesNotificationGroupKey")
        .build()

    /**
     * Builds the summary that Android shows in place of the grouped project notifications. It uses
     * a fixed text with no project name, and its tap action comes from the caller.
     */
    fun createGroupNotification(
        pendingIntent: PendingIntent
    ): Notification = NotificationCompat.Builder(context, "GeofencesNotificationChannel")
        .setSmallIcon(
            DrawableResourceIds.ic_notification_logo
        )
        .setColor(
            ColorResources.getColor(
                context,
                ColorResourceIds.m3_white
            )
        )
        .setContentTitle(context.getString(StringResourceIds.geofences_notification_title))
        .setContentText(context.getString(StringResourceIds.geofences_notification_text_group))
        .setStyle(
            NotificationCompat.BigTextStyle().bigText(
                context.getString(StringResourceIds.geofences_notification_text_group)
            )
        )
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
        .setGroup("GeofencesNotificationGroupKey")
        .setGroupSummary(true)
        .build()
}
