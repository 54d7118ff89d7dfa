/*
 * Runs auto-upload groups handed over by JobScheduler, with one AutoUploadJob per started job.
 * onStartJob wires each job to this service's upload, file, logging, sync-helper, notifier and
 * push-manager objects, keeps it in a list and starts it. stopJob finds the job again by
 * recomputing its id from the JSON group stored under "parameter", removes it and stops it. The
 * auto-upload widget is refreshed after each start and stop. Path progress events received through
 * EventBus mark that path as SYNCING in the sync helper.
 */
package com.welsafen.scheduler.autoupload

import android.app.job.JobParameters
import com.welsafen.analytics.events.legacy.SyncEventsLogger
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.api.services.FileUploadService2
import com.welsafen.mobile.api.services.SchedulerProvider
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.filesync.utils.EventBusNotifier
import com.welsafen.mobile.notifications.pushmanager.AutoUploadPushManager
import com.welsafen.mobile.utils.CrashUtils
import com.welsafen.scheduler.base.WelsafenJobService
import com.welsafen.scheduler.utils.CommandJson
import org.greenrobot.eventbus.Subscribe

class AutouploadJobService : WelsafenJobService() {

    private val uploadService: FileUploadService2 = FileUploadService2(this, SchedulerProvider())
    private val eventsLoggerSyncFiles: SyncEventsLogger = SyncEventsLogger(this)
    private val filesService: FileService = FileService(this)
    private val autouploadSyncHelper: AutoUploadSyncHelper by lazy {
        AutoUploadSyncHelper(this)
    }
    private val autoUploadPushManager: AutoUploadPushManager by lazy {
        WelsafenAppObj.get(this).getGlobalPushanager().autoUploadPushManager
    }
    private val notifyManager: EventBusNotifier = EventBusNotifier()
    private val userInfoFactory: LegacyUserProvider by lazy {
        LegacyUserProvider(this)
    }

    /**
     * Running jobs, which stopJob looks up by the jobId in their JobParameters.
     */
    private val jobs: MutableList<AutoUploadJob> = mutableListOf()

    @Subscribe
    fun onEvent(progress: PathHolder) {
        autouploadSyncHelper.changeStatus(progress.path, "SYNCING")
    }

    override fun onStartJob(params: JobParameters): Boolean {
        return try {
            super.onStartJob(params)
            val job = AutoUploadJob(
                    context = this,
                    jobService = this,
                    uploadService = uploadService,
                    eventsLoggerSyncFiles = eventsLoggerSyncFiles,
                    filesService = filesService,
                    autouploadSyncHelper = autouploadSyncHelper,
                    notifyManager = notifyManager,
                    userInfo = userInfoFactory.get(),
                    autoUploadPushManager = autoUploadPushManager,
                    welsafenJobScheduler = welsafenJobScheduler,
                    params = params)
            jobs.add(job)
            job.onStartJob()
            AutouploadWidgetPresenter.updateWidget(this)
            // Returning true tells JobScheduler that the work continues after this call, until the
            // job is reported finished.
            true
        } catch (t: Throwable) {
            // On any failure the job is reported finished with no reschedule, and the catch branch
            // returns whatever logOrCrash returns.
            onJobFinished(params, false)
            CrashUtils.logOrCrash(t.message ?: t.toString(), false)
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        super.onStopJob(params)
        stopJob(params)
        // Returning true asks JobScheduler to reschedule the stopped job.
        return true
    }

    override fun stopJob(params: JobParameters) {
        val json = params.extras.getString("parameter")
        // This matches params.jobId because WelsafenJobScheduler took the job id from generatedId
        // of the same group it serialized.
        val id = CommandJson.gson.fromJson(json, AutoUploadGroup::class.java).generatedId()
        jobs.first { it.params.jobId == id }.let {
            jobs.remove(it)
            it.onStopJob()
            AutouploadWidgetPresenter.updateWidget(this)
        }
    }

}
