/*
 * Tracks upload jobs by integer id and turns their statuses into one system notification per
 * subclass. addJob only records a job; the notification appears on the first updateJobStatus and
 * is rebuilt from the whole map through the subclass's getNotificationData. Emptying the map
 * through deleteJobAndNotify or cancelAll cancels the notification. Swiping the notification away
 * sends a one-shot broadcast carrying notificationId, so onNotificationDismissed can drop finished
 * jobs. The companion builds the notification and its tap intent.
 */
package com.welsafen.mobile.notifications.pushmanager

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat as ColorResources
import app.notification.PushChannel
import com.welsafen.mobile.R
import com.welsafen.mobile.removeConditionallyForValue
import com.welsafen.mobile.login.ui.activity.LoginActivity
import com.welsafen.mobile.main.activity.MainActivity
import com.welsafen.scheduler.logBackgroundSyncMessage
import com.welsafen.user.User2

abstract class BasePushManager(val context: Context) {

    enum class JobStatus {
        PENDING, SUCCESS, FAIL
    }

    class NotificationData(val message: String, val title: String? = null)

    class Job(
        var status: JobStatus,
        val fileName: String
    )

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Every method here shares this map. Keys are ids chosen by callers, and a job stays until it
     * is deleted, cancelled, or dismissed after finishing.
     */
    private val jobs = hashMapOf<Int, Job>()

    abstract fun getNotificationData(jobs: Map<Int, Job>): NotificationData

    abstract val groupId: String
    abstract val notificationId: Int

    /**
     * The request code is notificationId, so managers with different ids get separate broadcasts.
     * FLAG_ONE_SHOT lets each posted intent fire once.
     */
    private fun createDeleteIntent(): PendingIntent {
        val intent = Intent(context, NotificationDismissedReceiver::class.java).apply {
            action = PushManager.NOTIFICATION_DISMISSED
            putExtra(NOTIFICATION_REMOVED_ID, notificationId)
        }
        return PendingIntent.getBroadcast(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun notify(data: NotificationData) {
        notificationManager.notify(
                notificationId,
                createDefaultChannelNotification(
                        context = context,
                        content = data.message,
                        groupId = groupId,
                        title = data.title,
                        deleteIntent = createDeleteIntent(),
                        bigImage = null,
                        intentToStartActivity = getIntentToLauncherActivity(context, notificationId)
                )
        )
    }

    /**
     * If jobs remain, the notification is rebuilt; if the map is empty, it is cancelled instead of
     * posted with no content.
     */
    private fun updateNotification() {
        logBackgroundSyncMessage { "[${this}] update notification" }
        when {
            jobs.size > 0 -> notify(getNotificationData(jobs))
            else -> notificationManager.cancel(notificationId)
        }
    }

    fun addJob(id: Int, fileName: String) {
        logBackgroundSyncMessage { "[${this}] add job $id" }
        // A repeated id keeps its existing job, so adding a running or finished job again does not
        // reset it to pending.
        if (!jobs.containsKey(id)) {
            jobs[id] = Job(JobStatus.PENDING, fileName)
        }
    }

    fun cancelAll() {
        // Successful jobs are kept so they can still be reported; if nothing remains,
        // updateNotification cancels the notification.
        jobs.removeConditionallyForValue { it.status == JobStatus.PENDING || it.status == JobStatus.FAIL }
        updateNotification()
    }

    fun deleteJob(id: Int) {
        logBackgroundSyncMessage { "[${this}] delete job $id" }
        // Does not refresh the notification; deleteJobAndNotify does that.
        jobs.remove(id)
    }

    fun deleteJobAndNotify(id: Int) {
        deleteJob(id)
        updateNotification()
    }

    fun onNotificationDismissed() {
        logBackgroundSyncMessage { "[${this}] on notification dismissed" }
        // Pending jobs survive a swipe, so the next status update shows them again; nothing is
        // posted here.
        jobs.values.removeAll { it.status == JobStatus.SUCCESS || it.status == JobStatus.FAIL }
    }

    fun updateJobStatus(id: Int, status: JobStatus) {
        logBackgroundSyncMessage { "[${this}] update job status $id" }
        // Unknown ids are ignored.
        jobs[id]?.let {
            /* if job already notified about success notification update not needed */
            if (it.status == JobStatus.SUCCESS && status != JobStatus.FAIL) return
            it.status = status
            notify(getNotificationData(jobs))
        }
    }

    companion object {
        const val NOTIFICATION_REMOVED_ID = "notificationRemovedId"
        const val NOTIFICATION_USER = "notificationUser"
        const val TASK_COMMENTS_MENTION_GROUP = "taskCommentsMentionGroupNotifications"

        fun createDefaultChannelNotification(
                context: Context,
                content: String,
                groupId: String,
                title: String?,
                deleteIntent: PendingIntent?,
                bigImage: Bitmap?,
                intentToStartActivity: PendingIntent?,
                lowPriority: Boolean = true,
                contentTextString: String? = null
        ): Notification {
            // The notification always uses the progress channel and low priority. lowPriority only
            // decides whether it is ongoing, so the default of true leaves it swipeable. Optional
            // values are set only when they are non-null.
            val builder = NotificationCompat.Builder(context, PushChannel.PROGRESS.channelId).apply {
                setContentText(content)
                setSmallIcon(R.drawable.ic_notification_logo)
                setColor(ColorResources.getColor(context, R.color.branding_blue))
                setGroup(groupId)
                setAutoCancel(true)
                setOngoing(!lowPriority)
                setPriority(Notification.PRIORITY_LOW)
                intentToStartActivity?.let { setContentIntent(it) }
                deleteIntent?.let { setDeleteIntent(it) }
                title?.let { setContentTitle(title) }
                bigImage?.let { setLargeIcon(it) }
                contentTextString?.let { setSubText(contentTextString) }
            }
            return builder.build()
        }

        fun getIntentToLauncherActivity(
                context: Context,
                notificationId: Int,
                user: User2? = null
        ): PendingIntent {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra(NOTIFICATION_REMOVED_ID, notificationId)
                user?.let { putExtra(NOTIFICATION_USER, user) }
            }
            // The back stack is the parent stack declared for LoginActivity, followed by
            // MainActivity. With FLAG_UPDATE_CURRENT and notificationId as the request code, a
            // later call with the same id replaces the extras.
            return TaskStackBuilder
                    .create(context)
                    .apply {
                        addParentStack(LoginActivity::class.java)
                        addNextIntent(intent)
                    }
                    .getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
