/*
 * Schedules auto-upload groups as Android JobScheduler jobs and tears down all sync work on
 * request. Each group is written as JSON into the job extras under "parameter" and gets its job id
 * from generatedId, so the same group always maps to the same id. scheduleJob skips the submit
 * when a pending job already has that id, while forceScheduleJob always submits. Other cloud
 * commands are tracked in a lazily built CommandScheduler and reported to the push manager, and
 * onJobFinished drops a finished id from both that holder and subscriptions. The instance
 * registers itself on the default EventBus at construction, so any DialogRequest posted there
 * cancels everything.
 */
package com.welsafen.scheduler

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import app.text.empty
import com.welsafen.analytics.events.SyncEvents
import com.welsafen.mobile.conformsCondition
import com.welsafen.mobile.notifications.pushmanager.PushManager
import com.welsafen.scheduler.autoupload.AutoUploadGroup
import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper
import com.welsafen.scheduler.autoupload.AutouploadJobService
import com.welsafen.scheduler.base.CloudFileCommand
import com.welsafen.scheduler.base.CommandIdentity
import com.welsafen.scheduler.base.CommandType
import com.welsafen.scheduler.utils.CommandScheduler
import com.welsafen.scheduler.utils.NetworkType
import com.welsafen.scheduler.utils.SubscriptionHolder
import com.welsafen.scheduler.utils.getCommandType
import com.welsafen.scheduler.utils.putJsonExtra
import com.welsafen.uicomponents.dialog.DialogRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WelsafenJobScheduler(val context: Context, private val globalPushManager: PushManager, private val autouploadSyncHelper: AutoUploadSyncHelper) {

    /**
     * Built on first use from the sync push manager; it holds the commands passed to
     * singleJobSideEffects, and scheduledJobsCount counts them.
     */
    private val scheduledCommandsHolder: CommandScheduler by lazy {
        CommandScheduler(globalPushManager.syncPushManager)
    }

    val subscriptions: SubscriptionHolder = SubscriptionHolder()

    init {
        // The isRegistered check is needed because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delegates to the two-argument overload with tellPushServer true, so the analytics cancel
     * event is logged.
     */
    fun cancelAll(via: String) {
        cancelAll(via, true)
    }

    /**
     * Looked up from the context on every access, not cached.
     */
    val jobScheduler: JobScheduler
        get() = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    private fun cancelAllAutouploadsJobs() {
        // Copies the matching pending jobs into a separate list first, then cancels each by id;
        // only jobs whose extras resolve to AUTOUPLOAD are cancelled.
        val ownJobs = jobScheduler.allPendingJobs
                .filterTo(ArrayList()) { isAutoUploadJob(it) }
        ownJobs.forEach {
            jobScheduler.cancel(it.id)
        }
    }

    //todo, should it be onSingleJob?
    private fun getJobId(command: CommandIdentity): Int {
        return command.generatedId()
    }

    private val scheduledJobsCount: Int
        get() = scheduledCommandsHolder.getScheduledCommands().size

    /**
     * Submits unconditionally. Unlike scheduleJob, it does not register the group with the push
     * manager or check for a pending job. JobScheduler replaces any pending job with the same id.
     */
    fun forceScheduleJob(autoupload: AutoUploadGroup, networkPolicy: NetworkType = NetworkType.AnyNetwork) {
        val component = ComponentName(context, AutouploadJobService::class.java)
        val bundle = PersistableBundle()
        bundle.putJsonExtra("parameter", autoupload)
        val id = getJobId(autoupload)
        scheduleJob(jobScheduler, networkPolicy, component, bundle, id, true)
    }

    fun scheduleJob(autoupload: AutoUploadGroup, networkPolicy: NetworkType = NetworkType.AnyNetwork) {
        val component = ComponentName(context, AutouploadJobService::class.java)
        globalPushManager.addJobs(autoupload)
        logBackgroundSyncMessage { "scheduling ${autoupload::class.java} ${autoupload.generatedId()}" }
        val bundle = PersistableBundle()
        bundle.putJsonExtra("parameter", autoupload)
        val id = getJobId(autoupload)
        // For example, if a group's generatedId is 42 and job 42 is still pending, the group is
        // not resubmitted, but the push manager has already been told about it above.
        scheduleJob(jobScheduler, networkPolicy, component, bundle, id, shouldSchedule(autoupload))
    }

    /**
     * True only when conformsCondition does not hold for the pending jobs under a predicate
     * matching this command's job id.
     */
    private fun shouldSchedule(command: CommandIdentity) = !jobScheduler.allPendingJobs
            .conformsCondition { it.id == getJobId(command) }

    fun <C : CloudFileCommand> singleJobSideEffects(command: C) {
        // The push manager is told about the command only when the holder reports that it
        // scheduled it.
        if (scheduledCommandsHolder.schedule(command))
            globalPushManager.addJob(command)
    }

    fun cancelAll(via: String, tellPushServer: Boolean = true) {
        // The count is read before the holder is cancelled. The EventBus path passes false and
        // skips this log.
        if(tellPushServer) SyncEvents.cancelAllJobs(scheduledJobsCount, via).log()
        scheduledCommandsHolder.cancelAll()
        cancelAllAutouploadsJobs()
        autouploadSyncHelper.stopAll()
        globalPushManager.cancelAll()
    }

    /**
     * Jobs whose extras carry no command type give null here and count as not auto-upload.
     */
    private fun isAutoUploadJob(jobInfo: JobInfo) = jobInfo.getCommandType()?.type == CommandType.AUTOUPLOAD

    fun onJobFinished(jobId: Int) {
        scheduledCommandsHolder.onJobFinished(jobId)
        subscriptions.remove(jobId)
    }

    @Subscribe
    fun onEvent(event: DialogRequest) {
        cancelAll(String.empty(), false)
    }

    companion object {
        /**
         * Does nothing when shouldSchedule is false; otherwise it builds a job with the bundle as
         * extras and the network requirement taken from networkPolicy.value.
         */
        fun scheduleJob(jobScheduler: JobScheduler, networkPolicy: NetworkType, componentName: ComponentName, persistableBundle: PersistableBundle, jobId: Int, shouldSchedule: Boolean) {
            if (shouldSchedule) {
                jobScheduler.schedule(JobInfo.Builder(jobId, componentName)
                        .setExtras(persistableBundle)
                        .setRequiredNetworkType(networkPolicy.value)
                        .setBackoffCriteria(0, 0)
                        .build())
            }
        }


    }

}
