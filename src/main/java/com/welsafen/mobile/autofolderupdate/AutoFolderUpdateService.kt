/*
 * Decides whether outdated files in auto-update folders get downloaded, running as a job whose
 * work is chosen by an "action" string in the job extras. onStart passes the JobParameters to
 * onStartCommand, which runs each command on a single-thread dispatcher. Update actions scan
 * folders on the IO dispatcher, drop files already known to the sync engine, size-check the rest
 * against network and storage limits, and then either queue downloads or raise a size warning. The
 * cancel, continue, disable and increase-storage actions answer that warning. The set of in-sync
 * paths is filled by an observer registered in onCreate and read when filtering scan results.
 */
package com.welsafen.mobile.autofolderupdate

import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.welsafen.analytics.events.AutoFolderUpdateEvents
import com.welsafen.commons.coroutine.LifecycleJobService
import com.welsafen.commons.exeptions.ApiIoException
import com.welsafen.commons.file.getParentPath
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.FileItem
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.common.model.UserSettings
import com.welsafen.mobile.filesync.database.JaldaNex as JaldaNexEntity
import com.welsafen.mobile.filesync.utils.JaldaNexFactory
import com.welsafen.mobile.login.ui.activity.LoginActivity
import com.welsafen.mobile.sync.SyncListObserver
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.scheduler.logBackgroundSyncMessage
import com.welsafen.scheduler.utils.CommandJson
import events.FolderAccessErrorEvent
import events.FolderAutoUpdateEvent
import events.FolderTimestampEvent
import events.SizeErrorEvent
import app.common.util.NetworkStatus
import app.sync.state.SyncListenerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.concurrent.Executors

/**
 * Runs as a job service whose work goes on after onStart returns; the job ends when jobFinished is
 * called.
 */
class AutoFolderUpdateService : LifecycleJobService() {
    /**
     * Assigned in onCreate; processDisable and scheduleUpdateAllTask read it, so using it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var mPersistance: AutoFolderUpdateStore

    /**
     * Holds cloud paths that the sync observer reported as queued, processed, errored or failed;
     * scheduleSyncFoldersTask skips scanned files whose path is in this set, so they are not
     * queued a second time.
     */
    var mPathsInSync = HashSet<String>()

    /**
     * Backed by one thread, so commands launched from onStartCommand run one at a time in launch
     * order; onDestroy closes it, which shuts down the executor.
     */
    private val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val notifications: AutoFolderNotifier by lazy {
        AutoFolderNotifier(this)
    }

    private val notificationsHelper: NotificationCanceller by lazy {
        NotificationCanceller(this)
    }

    private val jaldaNexCreator: JaldaNexFactory by lazy {
        JaldaNexFactory(this)
    }

    /**
     * Returns one entry per distinct result of getParentPath over the items, because the HashSet
     * drops duplicates.
     */
    private fun getParentPaths(items: ArrayList<FileItem>): HashSet<String> {
        val paths = HashSet<String>()
        for (fileItem in items) {
            paths += fileItem.path.getParentPath()
        }
        return paths
    }

    /**
     * Launcher-style intent aimed at LoginActivity; FLAG_ACTIVITY_NEW_TASK is required because the
     * activity is started from a service rather than an activity.
     */
    private val toAppIntent: Intent
        get() {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            intent.component = ComponentName(applicationContext, LoginActivity::class.java)
            return intent
        }

    /**
     * True only when the network-type setting allows the current connection, an access token is
     * present and a network is available. For example, setting 1 on cellular gives false, and
     * setting 0 with an empty token also gives false.
     */
    internal val isAutoFolderUpdateAvailable: Boolean
        get() {
            val autoUpdateNetworkType = UserSettings.get().autoUpdateNetworkType
            // 0 allows any network, 1 allows Wi-Fi only, anything else allows none
            var res = autoUpdateNetworkType == 0
            if (autoUpdateNetworkType == 1) {
                res = NetworkStatus.isWifi(this)
            }
            val userPrefs = LegacyUserProvider(this).get()
            val accessToken = userPrefs.getAccessToken(null)
            if (TextUtils.isEmpty(accessToken)) {
                res = false
            } else if (!NetworkStatus.isAvailable(this)) {
                res = false
            }
            return res
        }


    /**
     * Sums the byte sizes and reports the first failing check, in the order device storage,
     * network, user storage, or "unknown" if none fails; "via" records whether the warning went to
     * a dialog or a notification.
     */
    private fun logAutoFolderUpdateWarning(filesToUpdate: ArrayList<FileItem>, info: AutoFolderUpdateWarningInfo, via: String) {
        var totalSize = 0L
        for (item in filesToUpdate) {
            totalSize += item.size
        }
        // When the connection is neither Wi-Fi nor cellular, the network counts as not allowed.
        val isNetworkAllow = if (NetworkStatus.isWifi(this)) {
            info.isIgnoreWifiSize || !info.isWifiSizeExceeded
        } else {
            NetworkStatus.isCell(this) && (info.isIgnoreCellSize || !info.isCellSizeExceeded)
        }
        val isUserStorageAllow = !info.isUserStorageSizeExceeded

        val reason = when {
            info.isDeviceStorageSizeExceeded -> "deviceStorage"
            !isNetworkAllow -> "network"
            !isUserStorageAllow -> "userStorage"
            else -> "unknown"
        }
        AutoFolderUpdateEvents.warningShow(filesToUpdate.size, totalSize, via, reason).log()
    }

    /**
     * If something subscribes to SizeErrorEvent, the event goes to it as a dialog and this branch
     * leaves finishing the job to the caller. Otherwise a system notification is shown and the job
     * is finished without rescheduling.
     */
    private fun notifySizeError(filesToUpdate: ArrayList<FileItem>,
                                warningInfo: AutoFolderUpdateWarningInfo,
                                params: JobParameters) {
        if (EventBus.getDefault().hasSubscriberForEvent(SizeErrorEvent::class.java)) {
            EventBus.getDefault().post(SizeErrorEvent(filesToUpdate, warningInfo))
            logAutoFolderUpdateWarning(filesToUpdate, warningInfo, "dialog")
        } else {
            logBackgroundSyncMessage { "auto-update service notifying size error" }

            notifications.notifySizeErrorViaSystemNotification(filesToUpdate, warningInfo)
            logAutoFolderUpdateWarning(filesToUpdate, warningInfo, "notification")
            jobFinished(params, false)
        }
    }

    /**
     * Reads the "action" extra and does all work inside a coroutine on the single-thread
     * dispatcher, so onStart returns at once. An action that matches no branch does nothing.
     * Payloads for the answer actions arrive as Gson JSON strings in the extras.
     */
    private fun onStartCommand(params: JobParameters) {
        val extras = params.extras
        val action = extras.getString("action")
        logBackgroundSyncMessage { "auto-update service action performing : $action" }

        lifecycleScope.launch(context = singleThreadDispatcher) {
            when (action) {
                ACTION_UPDATE_ALL -> {
                    // Update actions are gated on login and network state; when that check fails
                    // the job ends at once and is not rescheduled.
                    if (isAutoFolderUpdateAvailable) {
                        scheduleUpdateAllTask(params)
                    } else {
                        jobFinished(params, false)
                    }
                }
                // Both actions scan the single folder named by EXTRA_FOLDER_PATH.
                ACTION_UPDATE_FOLDER, ACTION_UPDATE_DB_BASED -> {
                    if (isAutoFolderUpdateAvailable) {
                        scheduleSyncFolder(extras.getString(EXTRA_FOLDER_PATH), params)
                    } else {
                        jobFinished(params, false)
                    }
                }
                ACTION_CANCEL -> {
                    val eventSource = extras.getString(EXTRA_EVENT_SOURCE)
                    val items = extras.getString(EXTRA_ITEMS)
                    // EXTRA_ITEMS holds an FsiItems object serialized with the same Gson instance;
                    // its fsiItems list is the set of files from the warning.
                    val fsiItems: AutoFolderUpdateScheduler.FsiItems =
                        CommandJson.gson.fromJson(items, AutoFolderUpdateScheduler.FsiItems::class.java)
                    processCancel(fsiItems.fsiItems, eventSource)
                    jobFinished(params, false)
                }
                ACTION_CONTINUE -> {
                    val eventSource = extras.getString(EXTRA_EVENT_SOURCE)
                    val item = extras.getString(EXTRA_ITEMS)
                    val fsiItems: AutoFolderUpdateScheduler.FsiItems =
                        CommandJson.gson.fromJson(item, AutoFolderUpdateScheduler.FsiItems::class.java)
                    val warningInfoJson = extras.getString(EXTRA_WARNING_INFO)
                    val warningInfo: AutoFolderUpdateWarningInfo =
                        CommandJson.gson.fromJson(warningInfoJson, AutoFolderUpdateWarningInfo::class.java)
                    processContinue(fsiItems.fsiItems, warningInfo, eventSource, params)
                    jobFinished(params, false)
                }
                ACTION_DISABLE -> {
                    val eventSource = extras.getString(EXTRA_EVENT_SOURCE)
                    val paths = extras.getString(EXTRA_PATHS)
                    // The paths extra is a JSON array of strings, which Gson reads into a raw
                    // ArrayList; the cast to ArrayList<String> is unchecked.
                    val affectedItems = CommandJson.gson.fromJson(paths, ArrayList::class.java) as ArrayList<String>
                    processDisable(affectedItems, eventSource)
                    jobFinished(params, false)
                }
                ACTION_INCREASE_STORAGE -> {
                    val item = extras.getString(EXTRA_ITEMS)
                    val fsiItems: AutoFolderUpdateScheduler.FsiItems =
                        CommandJson.gson.fromJson(item, AutoFolderUpdateScheduler.FsiItems::class.java)
                    val warningInfoJson = extras.getString(EXTRA_WARNING_INFO)
                    val warningInfo: AutoFolderUpdateWarningInfo =
                        CommandJson.gson.fromJson(warningInfoJson, AutoFolderUpdateWarningInfo::class.java)
                    processIncreaseStorage(fsiItems.fsiItems, warningInfo)
                    jobFinished(params, false)
                }
            }
        }
    }

    /**
     * Dismisses the pending warning (sticky event and notification) and logs the file count and
     * total bytes; no files are queued.
     */
    internal fun processCancel(items: ArrayList<FileItem>, eventSource: String?) {
        EventBus.getDefault().removeStickyEvent(SizeErrorEvent::class.java)
        notificationsHelper.cancelNotification()

        var total = 0L
        for (item in items) {
            total += item.size
        }
        AutoFolderUpdateEvents.warningCancel(items.size, total, eventSource).log()
    }

    /**
     * Clears the pending warning, then checks the files again using the ignore-cell and
     * ignore-Wi-Fi flags carried in info, so a limit the user chose to ignore stays ignored while
     * both storage checks still apply. Only when validateSize queues the files is the continue
     * event logged.
     */
    internal fun processContinue(items: ArrayList<FileItem>, info: AutoFolderUpdateWarningInfo, eventSource: String?, params: JobParameters) {
        EventBus.getDefault().removeStickyEvent(SizeErrorEvent::class.java)
        notificationsHelper.cancelNotification()
        getParentPaths(items)
        if (isAutoFolderUpdateAvailable && !items.isEmpty()) {
            val warningInfo = getWarningInfo(items, info.isIgnoreCellSize,
                    info.isIgnoreWifiSize, this)
            val isLoadFiles = validateSize(items, warningInfo, params)
            if (isLoadFiles) {
                var total = 0L
                for (item in items) {
                    total += item.size
                }
                AutoFolderUpdateEvents.warningContinue(items.size, total, eventSource).log()
            }
        }
    }

    /**
     * Logs the confirmation, dismisses the warning and calls
     * AutoFolderUpdateDialogs.cancelAllSyncFiles. The strings are file paths: auto-update is
     * turned off for each file's parent folder, and a FolderAutoUpdateEvent is posted so listeners
     * can refresh.
     */
    internal fun processDisable(affectedItems: ArrayList<String>, actionSource: String?) {
        AutoFolderUpdateEvents.confirmDisable(actionSource).log()
        EventBus.getDefault().removeStickyEvent(SizeErrorEvent::class.java)
        notificationsHelper.cancelNotification()
        AutoFolderUpdateDialogs.cancelAllSyncFiles()

        val folders = affectedItems
        for (path in folders) {
            val parentPath = path.getParentPath()
            mPersistance.setAutoUpdatesForFolder(parentPath, false)
            EventBus.getDefault().post(FolderAutoUpdateEvent(parentPath))

        }
    }

    /**
     * Marks the warning with the increase-storage extra action and posts it as a sticky event
     * before launching the app, so a screen that subscribes after it opens still receives it.
     */
    internal fun processIncreaseStorage(filesToUpdate: ArrayList<FileItem>, warningInfo: AutoFolderUpdateWarningInfo) {
        EventBus.getDefault().removeStickyEvent(SizeErrorEvent::class.java)
        notificationsHelper.cancelNotification()
        warningInfo.extraAction = AutoFolderUpdateWarningInfo.EXTRA_ACTION_INCREASE_STORAGE
        val sticky = SizeErrorEvent(filesToUpdate, warningInfo)
        EventBus.getDefault().postSticky(sticky)
        startActivity(toAppIntent)
    }

    /**
     * Adds the cloud full path of every item in each list, and of the single failed item, to
     * mPathsInSync; null lists and a null item are skipped. onCreate passes the observer's items
     * list as queued.
     */
    private fun processSyncUpdate(errored: ArrayList<JaldaNex>?,
                                  failedItem: JaldaNex?,
                                  processed: ArrayList<JaldaNex>?,
                                  queued: ArrayList<JaldaNex>?) {
        if (errored != null) {
            for (jaldaNex in errored) {
                mPathsInSync.add(jaldaNex.cloudFullPath)
            }
        }
        if (processed != null) {
            for (jaldaNex in processed) {
                mPathsInSync.add(jaldaNex.cloudFullPath)
            }
        }
        if (queued != null) {
            for (jaldaNex in queued) {
                mPathsInSync.add(jaldaNex.cloudFullPath)
            }
        }
        if (failedItem != null) {
            mPathsInSync.add(failedItem.cloudFullPath)
        }
    }

    /**
     * Converts each FileItem into a sync entity and hands the whole batch to the file sync
     * helper's startDownload in one call.
     */
    private fun pushFilesToSyncQueue(filesToUpdate: List<FileItem>) {
        val jaldaNex = ArrayList<JaldaNexEntity>()
        for (item in filesToUpdate) {
            jaldaNex.add(jaldaNexCreator.prepareJaldaNexFsiItem(item))
        }
        WelsafenAppObj.get(this).fileSyncHelper.startDownload(jaldaNex)
    }

    /**
     * A null path ends the job at once without rescheduling; otherwise the folder is scanned as a
     * one-element list.
     */
    internal fun scheduleSyncFolder(folderPath: String?, params: JobParameters) {
        folderPath ?: return jobFinished(params, false)
        val folders = arrayListOf(folderPath)
        scheduleSyncFoldersTask(folders, params)
    }

    /**
     * For each folder on the IO dispatcher, access is checked first, then the outdated files are
     * collected and the folder's snapshot timestamp is stored. Any RuntimeException skips the
     * whole folder, so it gets neither queued files nor a new timestamp. A cause of ApiIoException
     * with 403 or 404 also posts FolderAccessErrorEvent. The size check and jobFinished run
     * afterwards on Main.
     */
    private fun scheduleSyncFoldersTask(paths: List<String>, params: JobParameters): Job {
        return lifecycleScope.launch(Dispatchers.IO) {
            val filesToUpdate = ArrayList<FileItem?>()
            val changes = ArrayList<FolderTimestampEvent>()
            val folderService = FileService(this@AutoFolderUpdateService)
            for (folderPath in paths) {
                try {
                    //Make sure we actually have access to this folder
                    folderService.getDirectoryByPath(folderPath).toBlocking().first()
                    val outdatedFiles = OutdatedFilesHelper.getOutdatedFiles(folderPath)
                    filesToUpdate.addAll(outdatedFiles)
                    // The same millisecond value goes into the database and into the event, so the
                    // two match.
                    val currentTime = Calendar.getInstance().timeInMillis
                    WelsafenAppObj.get(this@AutoFolderUpdateService).directoryDbHelper
                            .setLastAutoUpdateSnapshotTimestampForFolder(folderPath, currentTime)
                    changes.add(FolderTimestampEvent(folderPath, currentTime))
                } catch (e: RuntimeException) {
                    AppUtils.logException("ProcessFolderPathTask", "Exception", e, this@AutoFolderUpdateService)
                    // Only 403 and 404 are reported to listeners; other API errors and non-API
                    // exceptions are logged and the loop moves on.
                    if (e.cause is ApiIoException) {
                        val cause = e.cause as ApiIoException
                        val code = cause.code
                        if (code == HttpURLConnection.HTTP_FORBIDDEN || code == HttpURLConnection.HTTP_NOT_FOUND) {
                            EventBus.getDefault().post(FolderAccessErrorEvent())
                        } else {
                            continue
                        }
                    } else {
                        continue
                    }
                }
            }
            withContext(Dispatchers.Main) {
                val filesToSync = ArrayList<FileItem>()
                for (fileItem in filesToUpdate) {
                    // Compares the local FileItem path against the cloud full paths collected in
                    // mPathsInSync; null entries from the outdated-file list are dropped here.
                    if (fileItem != null && !mPathsInSync.contains(fileItem.path)) {
                        filesToSync.add(fileItem)
                    }
                }
                if (filesToSync.isNotEmpty()) {
                    val warningInfo = getWarningInfo(filesToSync, false, false, this@AutoFolderUpdateService)
                    validateSize(filesToSync, warningInfo, params)
                }
                // Runs whether or not files were queued or a warning was raised, and also when the
                // scan found nothing.
                jobFinished(params, false)
            }
        }
    }

    /**
     * Reads the stored folder list off the main thread and scans all of those folders in one task.
     * An empty list leaves nothing to sync, so the job is just finished.
     */
    internal fun scheduleUpdateAllTask(params: JobParameters) {
        lifecycleScope.launch(Dispatchers.Default) {
            val allAutoUpdateFolders = mPersistance.allAutoUpdateFolders
            scheduleSyncFoldersTask(allAutoUpdateFolders, params)
        }
    }

    /**
     * Returns true when the list is null or empty, or when every check passes and the files are
     * queued; returns false after raising a size error. warningCause keeps the first cause set,
     * with 0 meaning none yet, in the order device storage, network, user storage. Example: on
     * Wi-Fi, 600 bytes against a 500-byte Wi-Fi warning size with no ignore flag and enough
     * storage sets the Wi-Fi cause, calls notifySizeError and returns false.
     */
    internal fun validateSize(filesToUpdate: List<FileItem>?, warningInfo: AutoFolderUpdateWarningInfo?, params: JobParameters): Boolean {
        var result = true
        if (filesToUpdate != null && !filesToUpdate.isEmpty()) {
            val sizeInfo = getWarningInfo(filesToUpdate,
                    warningInfo?.isIgnoreCellSize ?: false,
                    warningInfo?.isIgnoreWifiSize ?: false,
                    this)
            // Stays false when the device is on neither Wi-Fi nor cellular, so an error is raised
            // even if both storage checks pass.
            var isNetworkAllow = false
            val isDeviceStorageAllow = !sizeInfo.isDeviceStorageSizeExceeded
            if (!isDeviceStorageAllow) {
                sizeInfo.warningCause = AutoFolderUpdateWarningInfo.CAUSE_STORAGE_DEVICE
            }
            if (NetworkStatus.isWifi(this)) {
                isNetworkAllow = sizeInfo.isIgnoreWifiSize || !sizeInfo.isWifiSizeExceeded
                if (!isNetworkAllow && sizeInfo.warningCause == 0) {
                    sizeInfo.warningCause = AutoFolderUpdateWarningInfo.CAUSE_NETWORK_TYPE_WIFI
                }
            } else if (NetworkStatus.isCell(this)) {
                isNetworkAllow = sizeInfo.isIgnoreCellSize || !sizeInfo.isCellSizeExceeded
                if (!isNetworkAllow && sizeInfo.warningCause == 0) {
                    sizeInfo.warningCause = AutoFolderUpdateWarningInfo.CAUSE_NETWORK_TYPE_CELL
                }
            }
            val isUserStorageAllow = !sizeInfo.isUserStorageSizeExceeded
            if (!isUserStorageAllow && sizeInfo.warningCause == 0) {
                sizeInfo.warningCause = AutoFolderUpdateWarningInfo.CAUSE_STORAGE_USER
            }
            if (isNetworkAllow && isUserStorageAllow && isDeviceStorageAllow) {
                pushFilesToSyncQueue(filesToUpdate)
            } else {
                // The cast assumes an ArrayList; the callers in this class pass ArrayList
                // instances.
                notifySizeError(filesToUpdate as ArrayList<FileItem>, sizeInfo, params)
                result = false
            }
        }
        return result
    }

    /**
     * The store must exist before any command runs, so it is created here. The sync observer is
     * handed to whatever subscribes to SyncListenerHolder, and its list updates feed mPathsInSync.
     */
    override fun onCreate() {
        super.onCreate()
        logBackgroundSyncMessage { "$this onCreate" }

        mPersistance = AutoFolderUpdateStoreImpl()
        EventBus.getDefault().post(SyncListenerHolder(object : SyncListObserver() {
            override fun onListUpdated(items: ArrayList<JaldaNex>, processed: ArrayList<JaldaNex>, errored: ArrayList<JaldaNex>, failedItem: JaldaNex?) {
                processSyncUpdate(errored, failedItem, processed, items)
            }
        }))
    }

    /**
     * Closing the dispatcher releases its executor thread once the service is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        logBackgroundSyncMessage { "$this [onDestroy]" }
        singleThreadDispatcher.close()

    }

    /**
     * Returning true tells the scheduler that work continues in the background until jobFinished
     * is called.
     */
    override fun onStart(params: JobParameters): Boolean {
        onStartCommand(params)
        return true
    }

    /**
     * Returning false means a job stopped by the system is not rescheduled.
     */
    override fun onStop(params: JobParameters): Boolean {
        return false
    }

    /**
     * These action names and extra keys are what the job extras must carry for onStartCommand to
     * read them.
     */
    companion object {
        const val ACTION_UPDATE_ALL = "update_all"
        const val ACTION_UPDATE_FOLDER = "update_folder"
        const val ACTION_UPDATE_DB_BASED = "update_db_based"
        const val ACTION_CONTINUE = "continue"
        const val ACTION_CANCEL = "cancel"
        const val ACTION_DISABLE = "disable"
        const val ACTION_INCREASE_STORAGE = "increase_storage"

        const val EXTRA_ITEMS = "items"
        const val EXTRA_WARNING_INFO = "warningInfo"
        const val EXTRA_PATHS = "paths"
        const val EXTRA_EVENT_SOURCE = "eventSource"
        const val EXTRA_FOLDER_PATH = "folder_path"

        /**
         * Sums the byte sizes of all files and compares the total with each limit using a strict
         * greater-than, so a total equal to a limit is not exceeded. Example: 300 bytes against a
         * 200-byte cellular warning size sets isCellSizeExceeded. The ignore flags are copied
         * through unchanged, and the total is kept in size.
         */
        fun getWarningInfo(filesToUpdate: List<FileItem>, ignoreCellSize: Boolean, ignoreWifiSize: Boolean, ctx: Context): AutoFolderUpdateWarningInfo {
            val warn = AutoFolderUpdateWarningInfo()
            var totalSize = 0.toLong()
            for (item in filesToUpdate) {
                totalSize += item.getSize()
            }

            warn.isCellSizeExceeded = totalSize > AutoUpdateSizeLimits.getAutoUpdateCellWarningSize(ctx)
            warn.isWifiSizeExceeded = totalSize > AutoUpdateSizeLimits.getAutoUpdateWifiWarningSize(ctx)
            warn.isDeviceStorageSizeExceeded = totalSize > AppUtils.getAvailableMemory(ctx)
            warn.isUserStorageSizeExceeded = totalSize > AppUtils.getAvailableMemoryUserRestrictions(ctx)
            warn.isIgnoreCellSize = ignoreCellSize
            warn.isIgnoreWifiSize = ignoreWifiSize
            warn.size = totalSize
            return warn
        }
    }
}
