/*
 * Wraps the offline sync database and autoupload settings for the autoupload flow. It covers
 * status writes keyed by source file path, deletion of rows and cached copies, and turning pending
 * rows into AutouploadCommand lists via AutouploadItemTransformer with the configured upload path.
 * The two reschedule methods wrap such a list in an AutoUploadGroup and hand it to the app's job
 * scheduler with a NetworkType built from the same settings. They then refresh the widget.
 */
package com.welsafen.scheduler.autoupload

import android.content.Context
import com.welsafen.autoupload.widget.AutouploadSettings
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter
import com.welsafen.autoupload.widget.sync.AutouploadItemTransformer
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.conformsCondition
import com.welsafen.mobile.offlinesync.OfflineSyncDatabase
import com.welsafen.mobile.upload.UploadFiles
import com.welsafen.scheduler.base.UploadCommand
import com.welsafen.scheduler.utils.NetworkType
import java.io.File

class AutoUploadSyncHelper(private val context: Context) {
    /**
     * Fetched once from the app object when the helper is built.
     */
    private val globalPushManager = WelsafenAppObj.get(context).globalPushanager
    private fun fileForCommandExists(command: AutouploadCommand, list: ArrayList<File>) =
        list.conformsCondition { it.path == command.sourceFileFullPath }

    private fun getPendingUploadCommandsAndUpdate(path: String?): ArrayList<AutouploadCommand> {
        val db = OfflineSyncDatabase.getOfflineSyncDb(context)
        val items = ArrayList(db.allPendingAutouploadAndUpdate)
        val transformer = AutouploadItemTransformer()
        return ArrayList(transformer.transform(items, path))
    }

    /**
     * true gives "TO_SYNC", false gives "PROCESSING"; add stores this status with the new cloud
     * path.
     */
    private fun getStatusWhileAdding(toSync: Boolean): String {
        return if (toSync) {
            "TO_SYNC"
        } else {
            "PROCESSING"
        }
    }

    fun add(cloudPath: String, toSync: Boolean) {
        OfflineSyncDatabase.getOfflineSyncDb(context).insertAutouploadPath(cloudPath, getStatusWhileAdding(toSync))
    }

    fun changeStatus(path: String, status: String, taken: String) {
        OfflineSyncDatabase.getOfflineSyncDb(context).update(path, status, taken)
    }

    /**
     * Force-schedules all pending autoupload commands and registers them with the push manager.
     */
    fun forceReschedulePending() {
        // Schedules with forceScheduleJob only when something is pending, but the push manager
        // always gets a second, fresh query of pending commands, which may be empty.
        val settings = AutouploadSettings(context)
        val toPush = getPendingUploadCommands(settings.uploadPath)
        if (toPush.isNotEmpty()) {
            WelsafenAppObj.get(context).jobScheduler.forceScheduleJob(AutoUploadGroup(toPush),
                NetworkType.build(settings))
            AutouploadWidgetPresenter.updateWidget(context)
        }
        globalPushManager.addJobs(getPendingUploadCommands(settings.uploadPath))
    }

    fun getPendingUploadCommands(path: String?): ArrayList<AutouploadCommand> {
        val db = OfflineSyncDatabase.getOfflineSyncDb(context)
        val items = ArrayList(db.allPendingAutoupload)
        val transformer = AutouploadItemTransformer()
        return ArrayList(transformer.transform(items, path))
    }

    /**
     * Matches each pending command's sourceFileFullPath against the path of files now in the
     * upload directory; AutoUploadJob sends this result in its error analytics.
     */
    fun isCoherentWithStorage(): Boolean {
        val uploadPaths = getPendingUploadCommands(AutouploadSettings(context).uploadPath)
        val files = UploadFiles.AutoUploadFiles.getFilesInUploadDir(context)
        return !uploadPaths.conformsCondition { !fileForCommandExists(it, files) }
    }

    /**
     * Cache entries are keyed by cloudFileName, while database rows in removeFromDb are keyed by
     * sourceFileFullPath.
     */
    fun removeFromCache(command: AutouploadCommand) {
        UploadFiles.AutoUploadFiles.deleteFileFromCache(context, command.cloudFileName)
    }

    fun removeFromDb(command: AutouploadCommand) {
        OfflineSyncDatabase.getOfflineSyncDb(context).delete(command.sourceFileFullPath)
    }

    /**
     * Unlike forceReschedulePending, reads through allPendingAutouploadAndUpdate, uses scheduleJob
     * instead of forceScheduleJob and does not register jobs with the push manager.
     */
    fun reschedulePending() {
        val autouploadSettings =
            AutouploadSettings(context)

        val path = getPendingUploadCommandsAndUpdate(autouploadSettings.uploadPath)

        if (path.isNotEmpty()) {
            WelsafenAppObj.get(context).jobScheduler
                .scheduleJob(
                    AutoUploadGroup(path),
                    NetworkType.build(autouploadSettings)
                )
            AutouploadWidgetPresenter.updateWidget(context)
        }
    }


    fun stop(path: String, status: String) {
        OfflineSyncDatabase.getOfflineSyncDb(context).stopAutoupload(path, status)
    }

    fun stopAll() {
        OfflineSyncDatabase.getOfflineSyncDb(context).stopAllAutoupload()
    }

    fun changeStatus(path: String, status: String) {
        OfflineSyncDatabase.getOfflineSyncDb(context).update(path, status)
    }

    /**
     * Sets the status on the command object too, so the in-memory command and its row carry the
     * same value.
     */
    fun changeStatus(command: UploadCommand, status: String) {
        command.status = status
        OfflineSyncDatabase.getOfflineSyncDb(context).update(command.sourceFileFullPath, command.status)
    }
}
