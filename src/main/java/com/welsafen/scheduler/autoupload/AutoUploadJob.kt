/*
 * Uploads a group of autoupload commands inside one Android job, parsing the group from the job
 * extras. onStartJob registers for event-bus events, checks each item's owner against the current
 * user, starts one upload per item and stores its subscription with the scheduler under the item's
 * id. Each outcome updates the database, cache, push status and widget, and is reported to a
 * JobCompletionTracker built over the same group. onStopJob and the event handlers cancel items
 * from outside.
 */
package com.welsafen.scheduler.autoupload

import android.app.job.JobParameters
import android.content.Context
import app.common.util.NetworkStatus
import app.terms.model.UserPrefsFacade
import com.welsafen.analytics.events.AutoPhotoUploadEvents
import com.welsafen.analytics.events.legacy.SyncEventsLogger
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.api.services.FileUploadService2
import com.welsafen.mobile.filesync.utils.EventBusNotifier
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.mobile.notifications.pushmanager.AutoUploadPushManager
import com.welsafen.mobile.notifications.pushmanager.BasePushManager
import com.welsafen.scheduler.WelsafenJobScheduler
import com.welsafen.scheduler.base.WelsafenJobService
import com.welsafen.scheduler.base.UploadCommand
import com.welsafen.scheduler.base.UploadScheduler
import com.welsafen.scheduler.base.UploadScheduler.JobCompletionTracker
import com.welsafen.scheduler.utils.CommandJson
import com.welsafen.scheduler.utils.RescheduleDecider
import java.io.File
import java.io.FileNotFoundException
import org.greenrobot.eventbus.Subscribe

class AutoUploadJob(
    private val context: Context,
    jobService: WelsafenJobService,
    uploadService: FileUploadService2,
    eventsLoggerSyncFiles: SyncEventsLogger,
    private val filesService: FileService,
    private val autouploadSyncHelper: AutoUploadSyncHelper,
    notifyManager: EventBusNotifier,
    private val userInfo: UserPrefsFacade,
    private val autoUploadPushManager: AutoUploadPushManager,
    private val welsafenJobScheduler: WelsafenJobScheduler,
    val params: JobParameters,
    private val reschedulePolicy: RescheduleDecider = RescheduleDecider.DefaultRescheduleDecider()
) : UploadScheduler(uploadService, eventsLoggerSyncFiles, notifyManager, jobService) {

    val command: AutoUploadGroup
    private val groupJobFinishedHandler: JobCompletionTracker

    /**
     * The extras must carry the group's JSON under "parameter"; the tracker is built over the
     * parsed files and the same JobParameters.
     */
    init {
        val extras = params.extras
        val json = extras.getString("parameter")
        command = CommandJson.gson.fromJson(json, AutoUploadGroup::class.java)
        groupJobFinishedHandler = JobCompletionTracker(command.files, params)
    }

    companion object {
        /**
         * Takes the last segment before the first "@" and the first segment after it, e.g.
         * "/data/u1@h1/pics/a.jpg" gives ("u1", "h1"); the path must contain "@" or the [1] index
         * throws.
         */
        fun getUserDataFromPath(path: String): Pair<String, String> {
            return path.split("@")[0].split("/").last() to path.split("@")[1].split("/").first()
        }
    }

    fun getId() = command.generatedId()

    /**
     * Cancels one item: drops its subscription, removes its push job with a notification and
     * resets its database status to TO_SYNC.
     */
    private fun stopSingleJob(uploadCommand: UploadCommand) {
        welsafenJobScheduler.subscriptions.remove(uploadCommand.generatedId())
        autoUploadPushManager.deleteJobAndNotify(uploadCommand.generatedId())
        autouploadSyncHelper.changeStatus(uploadCommand, "TO_SYNC")
    }

    /**
     * Requests the directory metadata for the given cloud path.
     */
    private fun syncWithCloudMetadata(path: String) {
        filesService.getDirectoryByPath(path)
    }

    /**
     * Any item in this group whose generated id equals the posted command's is reported to the
     * tracker as finished without reschedule.
     */
    @Subscribe
    fun onEvent(stopCommand: AutouploadCommand) {
        command.files.forEach {
            if (it.generatedId() == stopCommand.generatedId()) {
                groupJobFinishedHandler.onSingleCommandFinished(false, it)
            }
        }
    }

    fun onStartJob() {
        register() //event bus listener
        for (autouploadItem in this.command.files) {
            val id = autouploadItem.generatedId()
            val file = File(autouploadItem.sourceFileFullPath)
            val path = file.path
            val userDataFromPath = getUserDataFromPath(path)

            // An item owned by another user deletes its push job and finishes the whole job
            // without reschedule; the return leaves later items unstarted.
            if (ServiceLocator.legacyUserManager
                    .getBy(userDataFromPath.first, userDataFromPath.second) != ServiceLocator.legacyUserManager.current()
            ) {
                autoUploadPushManager.deleteJob(id)
                AutouploadWidgetPresenter.updateWidget(context)
                getJobService().onJobFinished(params, false)
                unregister()
                return
            }

            // Set to PENDING before the upload starts; the callbacks below replace it with
            // SUCCESS, FAIL or a deletion.
            autoUploadPushManager
                .updateJobStatus(
                    id,
                    BasePushManager.JobStatus.PENDING
                )

            welsafenJobScheduler.singleJobSideEffects(autouploadItem)

            val upload = start(file, autouploadItem)

            // On success the metadata is re-requested, the row and cached copy removed, the push
            // status set to SUCCESS and the tracker given the item without reschedule.
            val subscription = upload.subscribe(
                {
                    syncWithCloudMetadata(autouploadItem.cloudFullPath)
                    autouploadSyncHelper.removeFromDb(autouploadItem)
                    autouploadSyncHelper.removeFromCache(autouploadItem)
                    notify(autouploadItem, it)
                    AutouploadWidgetPresenter.updateWidget(context)
                    autoUploadPushManager
                        .updateJobStatus(
                            id,
                            BasePushManager.JobStatus.SUCCESS
                        )
                    welsafenJobScheduler.onJobFinished(id)
                    groupJobFinishedHandler.onSingleCommandFinished(
                        false,
                        autouploadItem
                    )
                    AutoPhotoUploadEvents.createBatchUploaded(1).log() // single event
                },
                { throwable ->
                    if (throwable is ApiIoException) {
                        if (throwable.cause !is FileNotFoundException)
                            AutoPhotoUploadEvents.createError(
                                throwable.message.orEmpty(),
                                autouploadSyncHelper.isCoherentWithStorage(),
                                !NetworkStatus.isAvailable(context),
                                userInfo.isLoggedIn()
                            ).log()
                    }
                    // A missing source file removes the push job with a notification instead of
                    // showing FAIL.
                    if (throwable.cause is FileNotFoundException)
                        autoUploadPushManager.deleteJobAndNotify(id)
                    else
                        autoUploadPushManager.updateJobStatus(id, BasePushManager.JobStatus.FAIL)

                    autouploadSyncHelper.changeStatus(autouploadItem, "FAILED")
                    notify(autouploadItem, throwable)
                    AutouploadWidgetPresenter.updateWidget(context)
                    welsafenJobScheduler.subscriptions.remove(id)
                    // The tracker is told whether reschedulePolicy wants a retry; without one, the
                    // item's entry is also stopped with FAILED below.
                    groupJobFinishedHandler.onSingleCommandFinished(
                        reschedulePolicy.needsReschedule(
                            throwable
                        ), autouploadItem
                    )
                    val stopRegular = !reschedulePolicy.needsReschedule(throwable)
                    if (stopRegular) {
                        autouploadSyncHelper.stop(
                            autouploadItem.sourceFileFullPath,
                            "FAILED"
                        )
                    }
                }
            )
            // Stored under the item id so stopSingleJob and the error path can remove it.
            welsafenJobScheduler.subscriptions.add(id, subscription)
        }
    }

    fun onStopJob() {
        // Iterates the tracker's files, then finishes the job without reschedule and stops
        // listening for events.
        groupJobFinishedHandler.files.forEach {
            stopSingleJob(it)
        }
        getJobService().onJobFinished(params, false)
        unregister()
    }

    /**
     * Cancels the wrapped command directly, whether or not it belongs to this group.
     */
    @Subscribe
    fun onEvent(autouploadDeleteSingleJobEvent: AutouploadCommandWrapper) {
        stopSingleJob(autouploadDeleteSingleJobEvent.command)
    }
}
