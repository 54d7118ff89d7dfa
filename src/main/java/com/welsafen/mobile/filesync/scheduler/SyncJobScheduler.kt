/*
 * Schedules the two background sync jobs with the platform JobScheduler, one job id per JobType.
 * Each public schedule call goes through scheduleJob, which posts the work to the main looper
 * instead of running it in the caller. scheduleJobLambda then skips any id that is already
 * pending, and otherwise builds a JobInfo that needs any network. A delayed job gets a 2 to 5
 * second window, while an immediate one asks to be important while the app is in the foreground.
 */
package com.welsafen.mobile.filesync.scheduler

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.mobile.view.isOreoOrOlder
import com.welsafen.scheduler.utils.NetworkType
import com.welsafen.upload.UploadIntegration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SyncJobScheduler(private val context: Context) {
    private val jobScheduler: JobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    /**
     * Each jobId is also the key that isJobScheduled looks up, so each type has at most one
     * pending job.
     */
    enum class JobType(val jobId: Int, val jobClass: Class<*>) {
        UPLOAD(2, FileSyncJobService::class.java), DOWNLOAD(4, MarkOfflineJobService::class.java)
    }

    private fun createJobInfo(componentName: ComponentName, jobId: Int, delayed: Boolean): JobInfo {
        val jobInfoBuilder = JobInfo.Builder(jobId, componentName)
        jobInfoBuilder.setRequiredNetworkType(NetworkType.AnyNetwork.value)
        jobInfoBuilder.setBackoffCriteria(0, JobInfo.BACKOFF_POLICY_LINEAR)

        // Delayed jobs run within a short window; immediate ones are marked important while in foreground
        if (delayed) {
            // The values are milliseconds: the job cannot start before 2000 ms and is forced to
            // run by 5000 ms, even if the network constraint is unmet.
            jobInfoBuilder.setMinimumLatency(2000)
            jobInfoBuilder.setOverrideDeadline(5000)
        } else {
            jobInfoBuilder.setImportantWhileForegroundIfAvailable(true)
        }

        return jobInfoBuilder.build()
    }

    private fun isJobScheduled(requestCode: Int): Boolean {
        return jobScheduler.allPendingJobs.find { jobInfo -> jobInfo.id == requestCode } != null
    }

    fun cancelAllJobs() {
        jobScheduler.cancelAll()
    }

    private fun scheduleJob(type: JobType, delayed: Boolean) {
        Observable.fromCallable {
            scheduleJobLambda(type, delayed)
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    private fun scheduleJobLambda(type: JobType, delayed: Boolean) {
        // A pending job with the same id wins. For example, calling scheduleUploadJob(true) while
        // UPLOAD id 2 is pending changes nothing, and that job keeps its first delay setting.
        if (!isJobScheduled(type.jobId)) {
            val componentName = ComponentName(context, type.jobClass)
            val jobInfo = createJobInfo(componentName, type.jobId, delayed)
            jobScheduler.schedule(jobInfo)
        }
    }

    fun scheduleAllJobs() {
        // The upload job is scheduled only when the new upload path is off, while the mark-offline
        // job is always scheduled.
        if (!UploadIntegration.isNewUploadEnabled(ServiceLocator.legacyCurrentUserPrefsManager)) {
            scheduleUploadJob()
        }
        scheduleMarkOfflineJob()
    }

    fun scheduleMarkOfflineJob(delayed: Boolean = false) {
        scheduleJob(JobType.DOWNLOAD, delayed)
    }

    fun scheduleUploadJob(delayed: Boolean = false) {
        scheduleJob(JobType.UPLOAD, delayed)
    }

    private fun JobInfo.Builder.setImportantWhileForegroundIfAvailable(important: Boolean) = apply {
        // When isOreoOrOlder() returns true, the builder is returned unchanged.
        if (!isOreoOrOlder()) {
            setImportantWhileForeground(important)
        }
    }
}
