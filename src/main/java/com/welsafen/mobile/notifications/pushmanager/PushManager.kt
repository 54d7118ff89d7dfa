/*
 * Routes cloud-file commands to one of two job trackers. Auto-upload commands go to the
 * auto-upload manager and every other command goes to the sync manager, keyed by the command's
 * generated id and labelled with its cloud file name. Dismissal broadcasts come back through
 * notificationDismissed, which picks the manager by notification id.
 */
package com.welsafen.mobile.notifications.pushmanager

import android.content.Context
import com.welsafen.scheduler.autoupload.AutouploadCommand
import com.welsafen.scheduler.autoupload.AutoUploadGroup
import com.welsafen.scheduler.base.BatchCommand
import com.welsafen.scheduler.base.CloudFileCommand

class PushManager(val context: Context) {

    companion object {
        const val NOTIFICATION_DISMISSED = "com.welsafen.NOTIFICATION_DISMISSED"
    }

    val autoUploadPushManager = AutoUploadPushManager(context)
    val syncPushManager = SyncPushManager(context)

    fun addJob(command: CloudFileCommand) {
        when (command) {
            is AutouploadCommand -> autoUploadPushManager.addJob(command.generatedId(), command.cloudFileName)
            else -> syncPushManager.addJob(command.generatedId(), command.cloudFileName)
        }
    }

    fun addJobs(commands: List<CloudFileCommand>) {
        commands.forEach { addJob(it) }
    }

    /**
     * Only auto-upload groups are expanded into their files; other batch types add no jobs.
     */
    fun addJobs(groupCommand: BatchCommand<*>) {
        when (groupCommand) {
            is AutoUploadGroup -> addJobs(groupCommand.files)
            else -> {
            }
        }
    }

    fun cancelAll() {
        autoUploadPushManager.cancelAll()
        syncPushManager.cancelAll()
    }

    fun notificationDismissed(id: Int) {
        // An id that matches neither manager does nothing.
        when (id) {
            autoUploadPushManager.notificationId -> autoUploadPushManager.onNotificationDismissed()
            syncPushManager.notificationId -> syncPushManager.onNotificationDismissed()
        }
    }
}
