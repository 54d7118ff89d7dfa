/*
 * Base Android JobService that keeps itself registered with EventBus while any job is running.
 * Each started job's JobParameters is added to set, and finishing or stopping removes it. Once set
 * is empty the service unregisters. onStartJob returns true, so the system treats the job as
 * ongoing until onJobFinished calls jobFinished.
 */
package com.welsafen.scheduler.base

import android.app.job.JobParameters
import android.app.job.JobService
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.scheduler.logBackgroundSyncMessage
import com.welsafen.scheduler.WelsafenJobScheduler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class WelsafenJobService: JobService() {

    /**
     * Parameters of jobs currently in progress; EventBus registration lasts as long as this is
     * non-empty.
     */
    var set: Set<JobParameters> = emptySet()

    /**
     * Resolved from the application object on first access, after the service has a context.
     */
    val welsafenJobScheduler: WelsafenJobScheduler by lazy {
        WelsafenAppObj.get(this.applicationContext).jobScheduler
    }

    /**
     * Removes the job before unregistering so the emptiness check sees the current set.
     */
    fun onJobFinished(params: JobParameters, needsReschedule: Boolean) {
        set -= params
        this@WelsafenJobService.jobFinished(params, needsReschedule)
        unregisterConditionally()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        logBackgroundSyncMessage { "[${this@WelsafenJobService}][onStartJob] ${params.jobId}" }
        set += params
        registerConditionally()
        return true
    }

    /**
     * Returning false tells the system not to reschedule a job it stopped.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        logBackgroundSyncMessage { "[${this@WelsafenJobService}][onStopJob] ${params.jobId}" }
        set -= params
        unregisterConditionally()
        return false
    }

    private fun registerConditionally() {
        logBackgroundSyncMessage { "[${this@WelsafenJobService}][registerConditionally]" }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterConditionally() {
        logBackgroundSyncMessage { "[${this@WelsafenJobService}][unregister conditionally]" }
        if (set.isEmpty() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            logBackgroundSyncMessage { "[${this@WelsafenJobService}][unregister] EventBus ${EventBus.getDefault().isRegistered(this)}" }
        }
    }

    abstract fun stopJob(params: JobParameters)


    override fun onCreate() {
        super.onCreate()
        logBackgroundSyncMessage { "[${this@WelsafenJobService}][onCreate]" }
    }

    override fun onDestroy() {
        super.onDestroy()
        logBackgroundSyncMessage { "[${this@WelsafenJobService}][onDestroy]" }
    }

    // Placeholder subscriber so the service can be registered with EventBus
    @Subscribe
    fun onEvent(event: Any) {
    }
}
