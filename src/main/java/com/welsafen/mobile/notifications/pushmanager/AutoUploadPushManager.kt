/*
 * Builds the auto-upload notification text from the job map that BasePushManager passes in. Any
 * failure takes priority; otherwise the text shows either a success count for a finished batch or
 * a progress position.
 */
package com.welsafen.mobile.notifications.pushmanager

import android.content.Context
import com.welsafen.mobile.R

class AutoUploadPushManager(context: Context) : BasePushManager(context) {
    companion object {
        const val AUTO_UPLOAD_GROUP = "autoUploadGroup"
    }

    override val groupId = AUTO_UPLOAD_GROUP
    override val notificationId = 2

    override fun getNotificationData(jobs: Map<Int, Job>): BasePushManager.NotificationData {
        val total = jobs.size
        // Position of the next job: with 5 jobs and 2 pending this is 5 - 2 + 1 = 4. With none
        // pending it is total + 1, which the success branch checks.
        val currentIndex = total - jobs.filter { it.value.status == BasePushManager.JobStatus.PENDING }.size + 1
        val failedJobsCount = jobs.filter {
            it.value.status == BasePushManager.JobStatus.FAIL
        }.size
        val message = if (failedJobsCount > 0) context.resources.getQuantityString(R.plurals.autoupload_notification_failed, failedJobsCount, failedJobsCount)
        else if (total == currentIndex - 1) context.resources.getQuantityString(R.plurals.autoupload_notification_success, total, total)
        else context.resources.getQuantityString(R.plurals.autoupload_notification_syncing, total, currentIndex, total)
        return BasePushManager.NotificationData(message)
    }
}
