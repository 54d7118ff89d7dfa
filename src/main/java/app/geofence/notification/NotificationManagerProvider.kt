/*
 * Obtains the system NotificationManager and registers the high-importance
 * "GeofencesNotificationChannel" channel on it before returning it, so notifications built for
 * that channel can be posted.
 */
package app.geofence.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

internal class NotificationManagerProvider(
    private val context: Context
) {

    fun provide(): NotificationManager =
        (
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            )
            .apply {
                // Repeating this with the same channel id updates the existing channel rather than
                // adding a second one.
                createNotificationChannel(
                    NotificationChannel(
                        "GeofencesNotificationChannel",
                        "Project geofences",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
}
