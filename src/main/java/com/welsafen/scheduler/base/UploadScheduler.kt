/*
 * Base for upload schedulers that send files through FileUploadService2 and report outcomes. start
 * posts one file and returns an rx Observable of the ConflictInfo, wrapped by logFilesSync with
 * the sync events logger. The notify overloads stamp a command with its result or failure and
 * forward it to EventBusNotifier. JobCompletionTracker counts finished commands for one
 * JobParameters. After the last one it reports the job finished to WelsafenJobService and
 * unregisters the scheduler from EventBus.
 */
package com.welsafen.scheduler.base

import android.app.job.JobParameters
import com.welsafen.analytics.events.legacy.SyncEventsLogger
import com.welsafen.analytics.events.legacy.logFilesSync
import com.welsafen.mobile.api.model.ConflictInfo
import com.welsafen.mobile.api.services.FileUploadService2
import com.welsafen.mobile.filesync.utils.EventBusNotifier
import org.greenrobot.eventbus.EventBus
import java.io.File

abstract class UploadScheduler(private val uploadService: FileUploadService2,
                               private val eventsLoggerSyncFiles: SyncEventsLogger,
                               private val notifyManager: EventBusNotifier,
                               private val jobService: WelsafenJobService
                              ) {

    inner class JobCompletionTracker(
        val files: List<UploadCommand>,
        private val jobParameters: JobParameters
    ) {
        private var jobsCompleted = 0
        private var reschedule = false
        private var completedUploadCommands: List<UploadCommand> = listOf()

        private fun onJobFinished(wantsReschedule: Boolean) {
            jobService.onJobFinished(jobParameters, wantsReschedule)
            unregister()
        }

        /**
         * Any single reschedule request is kept: with three files where only the second asks, the
         * third call finishes the job with reschedule true.
         */
        fun onSingleCommandFinished(wantsReschedule: Boolean, command: UploadCommand) {
            completedUploadCommands+=command
            reschedule = reschedule || wantsReschedule
            if (++jobsCompleted == files.size) {
                onJobFinished(reschedule)
            }
        }

    }

    fun getJobService(): WelsafenJobService = jobService
    fun <T: UploadCommand>notify(uploadCommand: T) {
        notifyManager.notify(uploadCommand)
    }

    /**
     * Checking first keeps repeated calls from registering this scheduler twice.
     */
    fun register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun start(fileToUpload: File, uploadCommand: UploadCommand): rx.Observable<ConflictInfo?> {
        val upload =
            uploadService.postFile(
                "", uploadCommand.cloudParentPath, uploadCommand.cloudFileName, fileToUpload, uploadCommand.localEid
            )
        return upload.logFilesSync(eventsLoggerSyncFiles)
    }

    fun unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A non-null result is stored and marks the command COMPLETED; a null result forwards the
     * command unchanged.
     */
    fun <T: UploadCommand>notify(uploadCommand: T, result: ConflictInfo? = null) {
        result?.run {
            uploadCommand.uploadResult = result
            uploadCommand.status = "COMPLETED"
        }
        notify(uploadCommand)
    }

    /**
     * Same as the result overload, but a non-null reason is stored and marks the command FAILED.
     */
    fun <T: UploadCommand>notify(uploadCommand: T, reason: Throwable? = null) {
        reason?.run {
            uploadCommand.reason = reason
            uploadCommand.status = "FAILED"
        }
        notify(uploadCommand)
    }
}
