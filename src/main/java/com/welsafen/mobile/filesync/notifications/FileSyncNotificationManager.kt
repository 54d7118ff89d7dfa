/*
 * Keeps one system notification per logged-in user in step with the stream of sync rows from
 * FilesToSyncNotifier. registerListener disposes any earlier subscription, starts the notifier,
 * and subscribes through the scheduling transformer. Each emission is split by user name and
 * domain, and each user then gets either a cancel or a fresh notification built by
 * SyncNotificationFactory. Cancel and notify share an id derived from name plus domain, so a later
 * update replaces or removes that user's earlier notification. The dismiss PendingIntent carries
 * the user's name and domain in the broadcast that FileSyncNotificationReceiver handles.
 */
package com.welsafen.mobile.filesync.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.utils.SchedulingProvider
import com.welsafen.mobile.notifications.pushmanager.BasePushManager
import com.welsafen.mobile.sidenav.domainswitching.UserInfoMapper
import com.welsafen.user.User2
import timber.log.Timber
import io.reactivex.disposables.Disposable
import app.notification.PushChannel
import org.koin.core.component.KoinComponent

class FileSyncNotificationManager(
    private val notificationReceiver: FilesToSyncNotifier,
    private val notificationMessageCreator: SyncNotificationFactory,
    private val notificationManager: NotificationManagerCompat,
    private val context: Context,
    private val loggedUsersDataProvider: UserInfoMapper = UserInfoMapper(),
    private val schedulingProvider: SchedulingProvider = SchedulingProvider()
) : KoinComponent {

    /**
     * Current subscription to notifier updates; null before the first registration and after
     * unregisterListener disposes it.
     */
    private var notifySubscription: Disposable? = null

    fun registerListener() {
        // Called first so that calling registerListener twice never leaves two subscriptions
        // posting notifications.
        unregisterListener()
        Timber.tag(LOG_TAG).d("Listener registration")
        notificationReceiver.onStart()
        // In RxJava 2 an error ends the subscription. After UpdateErrorLogger runs, no further
        // updates arrive until registerListener is called again.
        notifySubscription = notificationReceiver.updateNotification
            .compose(schedulingProvider.provideObservableRx2())
            .subscribe({ updateNotification(it!!) }, UpdateErrorLogger)
    }

    fun unregisterListener() {
        if (notifySubscription != null && notifySubscription?.isDisposed == false) {
            notifySubscription?.dispose()
            notifySubscription = null
        }
    }

    private fun updateNotification(filesToSync: List<JaldaNex>) {
        Timber.tag(LOG_TAG).d("Update notification with new data=$filesToSync")

        val loggedInUsers = loggedUsersDataProvider.provideAllUsers()
        // Loops over logged-in users rather than rows. A user with no rows still gets a cancel
        // call, and rows of users who are not logged in are ignored.
        for (user in loggedInUsers) {
            val userFilesToSync = filesToSync
                .filter { it.user == user.name }
                .filter { it.domain == user.domain }

            Timber.tag(LOG_TAG).e("User sync data=$userFilesToSync")
            // The second test is true when every row is dismissed. For example, two dismissed rows
            // cancel the notification, while a single undismissed row keeps it shown.
            if (userFilesToSync.isEmpty()
                || !userFilesToSync.any { !it.dismissed }
            ) {
                dismissNotification(user)
            } else {
                notify(
                    notificationMessageCreator.createNotificationMessage(userFilesToSync, user),
                    user
                )
            }
        }
    }

    private fun createDismissEvent(loggedInUser: User2): PendingIntent {
        val intent = Intent()
        intent.action = "com.welsafen.NOTIFICATION_DISMISSED_FILE_SYNC"
        intent.putExtra("file-sync-notification-user-name", loggedInUser.name)
        intent.putExtra("file-sync-notification-user-domain", loggedInUser.domain)
        // The request code is the user's hashCode, so each user gets a separate PendingIntent with
        // its own extras. FLAG_ONE_SHOT lets it fire only once.
        return PendingIntent.getBroadcast(
            context,
            loggedInUser.hashCode(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun dismissNotification(user: User2) {
        val id = getNotificationIdForUser(user)
        Timber.tag(LOG_TAG).d("Dismiss notification $id for user=${user}")
        notificationManager.cancel(id)
    }

    private fun notify(model: NotificationModel, user: User2) {
        val id = getNotificationIdForUser(user)
        Timber.tag(LOG_TAG).d("Show notification $id for user=$user, model=$model")
        // A dismissible model is posted with low priority. Because it uses the same id as
        // dismissNotification, it replaces the user's previous notification.
        notificationManager.notify(
            id,
            BasePushManager.createDefaultChannelNotification(
                context,
                model.message,
                PushChannel.PROGRESS.channelId,
                model.title,
                createDismissEvent(user),
                null,
                intentToStartActivity = BasePushManager.getIntentToLauncherActivity(context, id, user),
                lowPriority = model.dismissible,
                contentTextString = model.subtitle
            )
        )
    }

    /**
     * Concatenates name and domain before hashing; for example, user a in domain b hashes the
     * string "ab".
     */
    private fun getNotificationIdForUser(loggedInUser: User2): Int =
        ("${loggedInUser.name}${loggedInUser.domain}").hashCode()

    private object UpdateErrorLogger: (Throwable?) -> Unit {
        override fun invoke(error: Throwable?) {
            Timber.tag(LOG_TAG).e(error,"Notification update error")
        }
    }

    private companion object {
        private const val LOG_TAG = "FileSyncNotificationManager"
    }
}
