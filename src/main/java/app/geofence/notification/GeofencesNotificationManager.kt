/*
 * Posts one geofence notification per call to showNotification. Each one uses the tag
 * "GeofencesNotificationTag" and a new, increasing id, and each call also re-posts a group summary
 * with the fixed id 10101 so that Android bundles the notifications together. Tap intents come
 * from PendingIntentProvider and notification content comes from GeofencesNotificationFactory.
 * cancelNotifications removes every id handed out so far, plus the summary.
 */
package app.geofence.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import com.welsafen.commons.file.getFilenameFromPath
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

class GeofencesNotificationManager(
    private val notificationManager: NotificationManager,
    private val pendingIntentProvider: PendingIntentProvider,
    private val geofencesNotificationFactory: GeofencesNotificationFactory
) {
    /**
     * Counter for single-notification ids. It starts at 0 and the first notification gets 1, so it
     * always holds the highest id issued.
     */
    private val notificationId = AtomicInteger()

    private fun createNotification(
        projectName: String,
        contentIntent: PendingIntent
    ): Notification = geofencesNotificationFactory.createSingleNotification(
        contentIntent,
        projectName
    )

    private fun createGroupNotification(
        contentIntent: PendingIntent
    ): Notification = geofencesNotificationFactory.createGroupNotification(
        contentIntent
    )

    private fun createOpenAppIntent(): PendingIntent = pendingIntentProvider.toApp()
    private fun createOpenProjectFolderIntent(
        projectId: String,
        requestCode: Int
    ): PendingIntent = pendingIntentProvider.toProjectFolders(
        projectId,
        requestCode
    )

    fun cancelNotifications() {
        // Walks from the last issued id down to 0. For example, after three notifications it
        // cancels ids 3, 2, 1 and 0. The counter is not reset, so later ids keep growing.
        for (id in notificationId.get() downTo 0) {
            notificationManager.cancel(
                "GeofencesNotificationTag",
                id
            )
        }
        // 10101 is the id of the group summary notification
        notificationManager.cancel(
            "GeofencesNotificationTag",
            10101
        )
    }

    fun showNotification(
        projectId: String,
        projectPath: String
    ) {
        val projectName = projectPath.getFilenameFromPath()
        // This id is used as the notification id and is also passed on as the request code for the
        // notification's folder intent.
        val notificationId = notificationId.incrementAndGet()
        val notification = createNotification(
            projectName,
            createOpenProjectFolderIntent(
                projectPath,
                notificationId
            )
        )
        val groupNotification = createGroupNotification(createOpenAppIntent())

        notificationManager.apply {
            notify(
                "GeofencesNotificationTag",
                notificationId,
                notification
            )
            // The summary is re-posted under the same id on every call, so it replaces the earlier
            // summary instead of adding another.
            notify(
                "GeofencesNotificationTag",
                10101,
                groupNotification
            )
        }
        Timber
            .tag(TAG)
            .e(
                "Notification $notificationId" +
                    " scheduled to show," +
                    "content: [projectId: $projectId, projectName: $projectName]"
            )
    }

    companion object {
        private const val TAG = "GeofencesNotificationManager"
    }
}
