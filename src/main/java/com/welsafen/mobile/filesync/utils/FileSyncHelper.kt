/*
 * Queues files for sync in the repository, schedules the matching background jobs, and reacts to
 * events that cancel or dismiss queued files. startUpload and startDownload first drop files the
 * current user already has pending, then insert the rest, and schedule a job once the insert
 * completes. EventBus subscriptions handle single-item cancel, dismissal of a completed item, and
 * dialog requests that cancel every waiting file. Rx repository calls are turned into coroutine
 * steps with suspendCoroutine. Most subscriptions go into one CompositeDisposable, and the
 * instance registers on the default EventBus when built, so unregister releases both.
 */
package com.welsafen.mobile.filesync.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.welsafen.analytics.events.SyncEvents
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateDialogs
import com.welsafen.mobile.conformsCondition
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.FileSyncStatusHolder
import com.welsafen.mobile.filesync.database.cloudFullPath
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import com.welsafen.mobile.filesync.database.NamedPath
import com.welsafen.mobile.filesync.scheduler.SyncJobScheduler
import com.welsafen.mobile.homepage.SmartUploadFilesBridge
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.legacy.upload.toItemsInUpload
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.upload.UploadIntegration
import com.welsafen.upload.legacy.LegacyUploadAnalytics
import com.welsafen.user.UserManager
import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import com.welsafen.uicomponents.dialog.CancelPolicy
import com.welsafen.uicomponents.dialog.DialogRequest
import app.sync.state.RemoveCompletedFileEvent
import app.sync.state.SyncItemEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.NetworkStatusMonitor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The last two constructor parameters have defaults, so callers may pass only the first four;
 * schedulingProvider supplies the thread-switching transformers that most repository streams here
 * are composed with.
 */
class FileSyncHelper(
        private val context: Context,
        private val repository: JaldaNexRepository,
        networkChangeListener: NetworkStatusMonitor,
        private val filesHelper: UploadFileResolver,
        private val fileSyncJobScheduleHelper: SyncJobScheduler = SyncJobScheduler(
                context
        ),
        private val schedulingProvider: SchedulingProvider = SchedulingProvider()
) : KoinComponent {

    private val manager: UserManager by inject()

    private val legacyManager: UserSessionStore by inject()

    private val prefs: CurrentUserPrefsManager by inject()

    private val integration: UploadIntegration by inject()

    private val uploadAnalytic: LegacyUploadAnalytics by inject()

    private val compositeDisposable = CompositeDisposable()

    private val smartUploadFilesBridge: SmartUploadFilesBridge by inject()

    init {
        // Registering a subscriber that is already registered makes EventBus throw, so
        // registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Reschedules all jobs when connectivity returns: disconnected emissions are filtered out
        // and the 500 ms debounce collapses bursts, so three connected emissions 200 ms apart
        // cause one scheduleAllJobs call. An error ends the stream after it is printed.
        networkChangeListener.networkStatusObservable
                .filter { networkStatus -> networkStatus.isConnected }
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(schedulingProvider.provideObservableRx2())
                .subscribe({
                    fileSyncJobScheduleHelper.scheduleAllJobs()
                }, {
                    it.printStackTrace()
                })
                .addTo(compositeDisposable)
    }

    /**
     * onProcessed runs only after a successful insert; on failure the error is printed and the
     * callback, and thus any job scheduling, never runs.
     */
    private fun addToDatabase(filesToSync: List<JaldaNex>, onProcessed: () -> Unit) {
        repository.insertFileList(filesToSync)
                .compose(schedulingProvider.provideCompletable())
                .subscribe(
                        { onProcessed() },
                        { it.printStackTrace() }
                ).addTo(compositeDisposable)
    }

    private fun addToDatabaseIfNotPresent(filesToSync: List<JaldaNex>, onAdded: () -> Unit) {
        // With no current user the method returns at once: nothing is inserted and no job is
        // scheduled.
        val currentUser = legacyManager.current() ?: return
        repository.getAllNotCompletedFilesWithName(filesToSync, currentUser)
                .compose(schedulingProvider.provideSingle())
                .subscribe(
                        { namedPathsList ->
                            val newList = filterList(filesToSync, namedPathsList)
                            // difference counts the files dropped as already pending, for example
                            // 5 incoming with 2 already pending gives a newList of 3 and a
                            // difference of 2.
                            val difference = filesToSync.size - newList.size
                            applyAddFilesLogs(difference, newList)
                            // This check is not awaited and runs alongside the insert below.
                            checkForErroredFilesAndClear(currentUser)
                            // newList is passed even when every file was filtered out.
                            addToDatabase(newList, onAdded)
                            if (difference > 0) {
                                // Posted sticky so a subscriber that registers later still
                                // receives the latest counter.
                                EventBus.getDefault().postSticky(ItemCounter(difference))
                            }
                        },
                        { it.printStackTrace() })
                .addTo(compositeDisposable)
    }

    private fun applyAddFilesLogs(difference: Int, newList: List<JaldaNex>) {
        // One add event is logged per kept file, and one filtered event carries the count of
        // dropped files.
        newList.forEach {
            SyncEvents.add(it).log()
        }
        if (difference > 0) {
            SyncEvents.filtered(difference).log()
        }
    }

    /**
     * Dismisses errored files once every file shown on the sync bar has errored.
     */
    private fun checkForErroredFilesAndClear(user: User2) {
        repository.getFilesToShowOnSyncBarSingle(user = user)
                .compose(schedulingProvider.provideSingle())
                .subscribe({ sources: List<FileSyncStatusHolder> ->
                    val erroredFilesToSync = sources.filter { it.status == FileSyncStatus.ERRORED }
                    val erroredItems: Int = erroredFilesToSync.size
                    // Every non-errored entry counts here, whatever its status. With 3 entries all
                    // ERRORED the result is 0 and they are cleared; with 1 of 3 errored nothing
                    // happens; an empty list clears nothing because erroredItems is 0.
                    val uploadingItems = sources.size - erroredItems
                    if (uploadingItems == 0 && erroredItems > 0) {
                        clearErroredFiles(user)
                    }
                },
                        {
                            it.printStackTrace()
                        }).addTo(compositeDisposable)
    }

    private fun clearErroredFiles(user: User2) {
        repository.dismissAllErroredFiles(user).compose(schedulingProvider.provideCompletable())
                .subscribe()
    }

    // Keeps only the files that have no matching entry in currentList
    fun filterList(newList: List<JaldaNex>, currentList: List<NamedPath>): List<JaldaNex> =
            arrayListOf<JaldaNex>().apply {
                newList.forEach { file ->
                    if (!currentList.conformsCondition { it.destinationPath == file.destinationPath && it.name == "/" + file.name }) {
                        add(file)
                    }
                }
            }

    /**
     * Adds the files that are not queued yet and schedules the download job
     */
    fun startDownload(filesToSync: List<JaldaNex>) {
        addToDatabaseIfNotPresent(filesToSync) {
            fileSyncJobScheduleHelper.scheduleMarkOfflineJob()
        }
    }

    fun startUpload(filesToSync: ArrayList<JaldaNex>): String {
        // Every file in the batch gets the same upload id through copy, and the id is returned
        // right away, before the asynchronous insert has run.
        val uuid = UUID.randomUUID().toString()
        val toSync = filesToSync.map {
            it.copy(uploadId = uuid)
        }
        addToDatabaseIfNotPresent(toSync) {
            fileSyncJobScheduleHelper.scheduleUploadJob()
        }
        // Analytics are stored in a standalone IO scope, not tied to this object, and receive the
        // whole batch, including files later filtered out as already pending.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            uploadAnalytic.storeItems(toSync.toItemsInUpload())
        }
        return uuid
    }

    fun stopUpload() {
        // Only the scheduled jobs are cancelled; database rows are left as they are.
        fileSyncJobScheduleHelper.cancelAllJobs()
    }

    fun unregister() {
        // After dispose, a CompositeDisposable disposes anything added later, so subscriptions
        // from calls made after this are cancelled at once.
        EventBus.getDefault().unregister(this)
        compositeDisposable.dispose()
    }

    @Subscribe
    fun onEvent(event: SyncItemEvent) {
        val id = event.syncItem.databaseId
        // databaseId is nullable, and !! throws on the thread that posted the event when it is
        // null.
        SyncEvents.remove(id!!).log()
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val newUpload = UploadIntegration.isNewUploadEnabled(prefs)
            // With the new upload flow, only upload items are also cancelled through the
            // integration.
            if (newUpload && event.isUpload) {
                integration.cancel(id)
            }
            val fullPath = event.syncItem.cloudFullPath
            val user = manager.getBy(event.syncItem.username, event.syncItem.domain)
            // The cache entry is removed before the database lookup. getBy may return null, and
            // null is passed on as is.
            removeFileFromCache(fullPath, user)
            // If this lookup fails, the error is only printed and the row is not deleted.
            val fileToCancel = runCatching { getFileById(id) }.getOrElse {
                it.printStackTrace()
                return@launch
            }
            // When no file is returned, only the row delete is attempted. Otherwise a CANCELED
            // copy is dispatched and saved before the row is deleted, so listeners see the
            // canceled state first. The Result values are ignored, so a failed step does not stop
            // the next one.
            if (fileToCancel == null) {
                deleteFileById(id)
            } else {
                val canceledVersion = fileToCancel.copy(status = FileSyncStatus.CANCELED)
                smartUploadFilesBridge.dispatchCanceledFilesEvent(listOf(canceledVersion))
                updateAll(listOf(canceledVersion))
                deleteFileById(id)
            }
        }
    }

    @Subscribe
    fun onEvent(removeCompletedFileEvent: RemoveCompletedFileEvent) {
        // Dismisses only the row whose id the event carries.
        val id = removeCompletedFileEvent.syncCommand.databaseId
        repository.dismissFile(id).compose(schedulingProvider.provideCompletable()).subscribe()
                .addTo(compositeDisposable)
    }

    /**
     * Resumes exactly once; a failure comes back as Result.failure instead of being thrown.
     */
    private suspend fun deleteFileById(id: String) =
            suspendCoroutine<Result<Unit>> { cont ->
                repository.deleteFileById(id)
                        .compose(schedulingProvider.provideCompletable())
                        .subscribe({
                            cont.resume(Result.success(Unit))
                        }, {
                            cont.resume(Result.failure(it))
                        }).addTo(compositeDisposable)
            }

    /**
     * Unlike the Result-returning helpers, a repository error is thrown from the suspension point,
     * so callers must catch it, as onEvent does with runCatching.
     */
    private suspend fun getFileById(id: String): JaldaNex? = suspendCoroutine { cont ->
        repository.getFileById(id)
                .compose(schedulingProvider.provideSingle())
                .subscribe({
                    cont.resume(it)
                }, {
                    cont.resumeWithException(it)
                }).addTo(compositeDisposable)
    }

    private fun removeFileFromCache(fullPath: String, user: User2?) {
        filesHelper.removeFileFromCache(context, fullPath, user)
    }

    /**
     * The steps run in a fixed order: the new-upload integration is cancelled first, then waiting
     * files are marked CANCELED, dispatched and saved, and only then are the repository rows
     * cancelled. If selectAllWaiting throws, none of the later steps run.
     */
    private fun cancelAll(user: User2) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // cancel integration 'new upload' at first
            integration.cancelAll()
            val filesToCancel = selectAllWaiting(user).map { file ->
                file.copy(status = FileSyncStatus.CANCELED)
            }
            smartUploadFilesBridge.dispatchCanceledFilesEvent(filesToCancel)
            updateAll(filesToCancel)
            cancel(user)
        }
    }

    private suspend fun cancel(user: User2) = suspendCoroutine<Result<Unit>> { cont ->
        repository.cancelAll(user)
                .compose(schedulingProvider.provideCompletable())
                .subscribe({
                    cont.resume(Result.success(Unit))
                }, {
                    cont.resume(Result.failure(it))
                }).addTo(compositeDisposable)
    }

    private suspend fun updateAll(filesToCancel: List<JaldaNex>) =
            suspendCoroutine<Result<Unit>> { cont ->
                repository.updateAll(filesToCancel)
                        .compose(schedulingProvider.provideCompletable())
                        .subscribe({
                            cont.resume(Result.success(Unit))
                        }, {
                            cont.resume(Result.failure(it))
                        }).addTo(compositeDisposable)
            }


    /**
     * Throws on a repository error instead of returning a Result.
     */
    private suspend fun selectAllWaiting(user: User2): List<JaldaNex> =
            suspendCoroutine { cont ->
                repository.selectAllWaiting(user)
                        .compose(schedulingProvider.provideSingle())
                        .subscribe({
                            cont.resume(it)
                        }, {
                            cont.resumeWithException(it)
                        }).addTo(compositeDisposable)
            }

    @Subscribe
    fun onEvent(event: DialogRequest) {
        logCancelAllSyncJobs()
        // CANCEL_ALL cancels at once. Any other source first checks for unfinished auto-update
        // files, and then also cancels everything.
        when (event.source) {
            CancelPolicy.CANCEL_ALL -> cancelAll(event.user)
            else -> checkForAutoUpdateFiles(event.user)
        }
    }

    private fun logCancelAllSyncJobs() {
        // first(emptyList()) takes the first emission, or an empty list if the stream completes
        // without one.
        repository.getNotDismissedFiles().first(emptyList())
                .map { files -> files.size }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, { throwable ->
                    throwable.printStackTrace()
                })
                .addTo(compositeDisposable)
    }

    /**
     * cancelAll runs on both success and error, so a failed auto-update lookup never blocks
     * cancellation. The dialog is shown only when the list is not empty.
     */
    private fun checkForAutoUpdateFiles(user: User2) {
        repository.getAllNotCompletedAutoUpdateFiles(user)
                .compose(schedulingProvider.provideSingle())
                .subscribe({ namedPathsList ->
                    if (namedPathsList.isNotEmpty()) {
                        postAutoUpdateMessage(namedPathsList)
                    }
                    cancelAll(user)
                }, {
                    cancelAll(user)
                }).addTo(compositeDisposable)
    }

    private fun postAutoUpdateMessage(namedPathsList: List<JaldaNex>) {
        val notDismissedList = arrayListOf<String>().apply {
            namedPathsList.forEach {
                add(it.cloudFullPath())
            }
        }
        // The dialog is posted to the main looper so it is shown on the UI thread, whatever thread
        // the subscription callback ran on.
        Handler(Looper.getMainLooper()).post {
            AutoFolderUpdateDialogs.showDismissCurrentAutoUpdateDialog(notDismissedList)
        }
    }

    fun dismissAllFiles(name: String, domain: String) {
        repository.notificationDismissAll(name, domain).
                compose(schedulingProvider.provideCompletable()).subscribe().addTo(compositeDisposable)
    }

    fun rescheduleIfNecessary(online: Boolean) {
        // When online, the offline-marking job is scheduled with true. When offline, the upload
        // job is scheduled only if the new upload flow is off, read here from ServiceLocator's
        // prefs manager.
        if (online) fileSyncJobScheduleHelper.scheduleMarkOfflineJob(true)
        else {
            val newUpload = UploadIntegration.isNewUploadEnabled(ServiceLocator.legacyCurrentUserPrefsManager)
            if (!newUpload) {
                fileSyncJobScheduleHelper.scheduleUploadJob(true)
            }
        }
    }

    fun startUpload() {
        // Unlike the overload that takes files, this adds nothing to the database and only
        // schedules every job.
        fileSyncJobScheduleHelper.scheduleAllJobs()
    }
}
