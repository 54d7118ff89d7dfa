/*
 * Turns auto folder update requests into persistable job extras and hands them to the job
 * scheduler, so that a background service does the actual work. Each request builder starts from a
 * bundle holding an action name and a serialized auto folder update command. It adds its own
 * payload as strings or JSON and schedules one job that may run on any network. Two helpers act at
 * once instead: one clears the auto-update flag on every stored folder, and one writes a single
 * folder's flag to the directory database.
 */
package com.welsafen.mobile.autofolderupdate

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import app.jaldanex.PullItem
import com.welsafen.analytics.events.AutoFolderUpdateEvents
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.FileItem
import com.welsafen.mobile.conformsCondition
import com.welsafen.scheduler.logBackgroundSyncMessage
import com.welsafen.scheduler.WelsafenJobScheduler
import com.welsafen.scheduler.base.CommandBase
import com.welsafen.scheduler.base.CommandType
import com.welsafen.scheduler.utils.CommandJson
import com.welsafen.scheduler.utils.NetworkType
import com.welsafen.scheduler.utils.putJsonExtra
import org.greenrobot.eventbus.EventBus
import events.FolderAutoUpdateEvent

class AutoFolderUpdateScheduler {

    /**
     * Wraps a list of file items so that it serializes to JSON as one object under the "items"
     * extra.
     */
    data class FsiItems(
        val fsiItems: ArrayList<FileItem>
    )

    companion object {
        /**
         * Key under which every bundle stores its action name; the scheduling log reads it back
         * from the same key.
         */
        const val EXTRAS_ACTION = "action"

        fun sendDisableIntent(context: Context, affectedPaths: ArrayList<String>, eventSource: String) {
            val bundle = getPersistableBundle("disable")
            bundle.putString("eventSource", eventSource)
            // The path list goes in as a JSON extra rather than a plain bundle value.
            bundle.putJsonExtra("paths", affectedPaths)
            scheduleAutoFolderUpdateJob(context, bundle)
        }

        /**
         * Runs on the caller's thread instead of scheduling a job: it logs the analytics event,
         * cancels the notification, then turns off each stored folder.
         */
        fun disableAll(context: Context, eventSource: String) {
            AutoFolderUpdateEvents.disableAll(eventSource).log()
            NotificationCanceller(context).cancelNotification()

            // actual disabling
            val autoFoldersUpdateStore = AutoFolderUpdateStoreImpl()
            for (folderPath in autoFoldersUpdateStore.getAllAutoUpdateFolders()) {
                autoFoldersUpdateStore.setAutoUpdatesForFolder(folderPath, false)
                // One event is posted per folder, after that folder's flag has been cleared.
                EventBus.getDefault().post(FolderAutoUpdateEvent(folderPath))
            }
        }

        fun continueAutoUpdates(ctx: Context, fileItems: FsiItems, warningInfo: AutoFolderUpdateWarningInfo, eventSource: String) {
            val bundle = getPersistableBundle("continue")
            bundle.putString("eventSource", eventSource)
            bundle.putJsonExtra("items", fileItems)
            bundle.putJsonExtra("warningInfo", warningInfo)
            scheduleAutoFolderUpdateJob(ctx, bundle)
        }

        /**
         * Returns nothing; it schedules a job with action "cancel" carrying the given files
         * wrapped as FsiItems.
         */
        fun getCancelIntent(filesToUpdate: ArrayList<FileItem>, context: Context, eventSource: String) {
            val bundle = getPersistableBundle("cancel")
            bundle.putString("eventSource", eventSource)
            bundle.putJsonExtra("items", FsiItems(filesToUpdate))
            scheduleAutoFolderUpdateJob(context, bundle)
        }

        fun getIncreaseStorageIntent(context: Context, info : AutoFolderUpdateWarningInfo, filesToUpdate: ArrayList<FileItem>, eventSource: String) {
            val bundle = getPersistableBundle("increase_storage")
            bundle.putJsonExtra("items", FsiItems(filesToUpdate))
            bundle.putJsonExtra("warningInfo", info)
            bundle.putString("eventSource", eventSource)

            scheduleAutoFolderUpdateJob(context, bundle)
        }

        /**
         * Returns whatever conformsCondition yields for a predicate that accepts only PullItems
         * that are auto-update pulls whose cloud parent path equals the given path exactly; any
         * other queue entry fails the predicate, and a null queue gives false through the elvis.
         */
        fun getDisableWarningNeeded(path: String, queue: ArrayList<JaldaNex>?): Boolean {
            return queue?.conformsCondition {
                if (it is PullItem) {
                    it.isAutoUpdate && it.cloudParentPath == path
                } else {
                    false
                }
            } ?: false
        }

        /**
         * Only the folder path travels with this action; no event source is added.
         */
        fun syncFolderDbBased(ctx: Context, folderPath: String) {
            val bundle = getPersistableBundle("update_db_based")
            bundle.putString("folder_path", folderPath)
            scheduleAutoFolderUpdateJob(ctx, bundle)
        }

        /**
         * Carries no payload beyond the action and the command parameter.
         */
        fun syncAllFolders(ctx: Context) {
            val bundle = getPersistableBundle("update_all")
            scheduleAutoFolderUpdateJob(ctx, bundle)
        }

        /**
         * Writes at once through the app's directory database helper; no job is scheduled.
         */
        fun markForAutoUpdates(ctx: Context, folderPath: String, enabled: Boolean) {
            WelsafenAppObj.get(ctx).directoryDbHelper.setAutoUpdatesForFolder(folderPath, enabled)
        }


        private fun scheduleAutoFolderUpdateJob(context: Context, bundle: PersistableBundle) {
            // Every action targets the same service component, so the service has to branch on the
            // action extra to tell the requests apart.
            WelsafenJobScheduler.scheduleJob(getJobScheduler(context), NetworkType.AnyNetwork, ComponentName(context, AutoFolderUpdateService::class.java), bundle, 0, true)
            logBackgroundSyncMessage { "scheduling auto-update action : ${bundle.getString(EXTRAS_ACTION)}" }
        }

        // Bundle carrying the requested action plus the auto folder update command parameter
        private fun getPersistableBundle(action: String): PersistableBundle {
            val bundle = PersistableBundle()
            bundle.putString(EXTRAS_ACTION, action)
            // The command parameter is the same for every action; only the action string and the
            // extras differ.
            bundle.putString("parameter",
                    CommandJson.asParameter(CommandBase(CommandType.AUTO_FOLDER_UPDATE)))
            return bundle
        }

        fun getJobScheduler(context: Context): JobScheduler {
            // The unchecked cast throws if the system service lookup returns null or some other
            // type.
            return context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        }
    }
}
