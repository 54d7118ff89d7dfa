/*
 * Builds the notification for jobs that are not auto-uploads. A single job uses its file name as
 * the title, with a syncing, synced or failed message; several jobs get a summary count. Uses
 * notification id 1 and the progress channel id as its group key.
 */
package com.welsafen.mobile.notifications.pushmanager

import android.content.Context
import app.notification.PushChannel
import com.welsafen.mobile.R

class SyncPushManager(context: Context) : BasePushManager(context) {
    override fun getNotificationData(jobs: Map<Int, Job>): BasePushManager.NotificationData {
        if (jobs.size == 1) {
            val job = jobs.values.first()
            val message = when (job.status) {
                BasePushManager.JobStatus.PENDING -> context.getString(R.string.syncing)
                BasePushManager.JobStatus.SUCCESS -> context.getString(R.string.synced)
                else -> context.getString(R.string.failed_to_sync)
            }
            return BasePushManager.NotificationData(message, job.fileName)
        }

        val total = jobs.size
        // Counts jobs that are no longer pending, whether they succeeded or failed.
        val uploadingJobsCount = total - jobs.filter { it.value.status == BasePushManager.JobStatus.PENDING }.size
        val failedJobsCount = jobs.filter { it.value.status == BasePushManager.JobStatus.FAIL }.size
        val successJobsCount = jobs.filter { it.value.status == BasePushManager.JobStatus.SUCCESS }.size
        // Branches are checked in order. With 3 jobs, 2 successes and 1 failure, none are pending,
        // so the third branch joins the failure and success counts. With 4 jobs, 1 success, 1
        // failure and 2 pending, the text shows 1 of 4 syncing. Failures with no success and jobs
        // still pending show the failure count. If every job is pending, the starting text is
        // shown.
        val message = when {
            total == successJobsCount && failedJobsCount == 0 -> context.resources.getQuantityString(R.plurals.upload_success, total, total)
            total == failedJobsCount -> context.resources.getQuantityString(R.plurals.upload_fail, failedJobsCount, failedJobsCount)
            total == uploadingJobsCount -> {
                "${context.resources.getQuantityString(R.plurals.upload_fail, failedJobsCount, failedJobsCount)}. ${context.resources.getQuantityString(R.plurals.upload_success, successJobsCount, successJobsCount)}."
            }
            successJobsCount > 0 -> context.resources.getQuantityString(R.plurals.upload_syncing, total, successJobsCount, total)
            failedJobsCount > 0 -> context.resources.getQuantityString(R.plurals.upload_fail, failedJobsCount, failedJobsCount)
            else -> context.resources.getQuantityString(R.plurals.upload_starting, total, total)
        }
        return BasePushManager.NotificationData(message)
    }

    override val notificationId = 1
    override val groupId = PushChannel.PROGRESS.channelId
}
