/*
 * Downloads files queued for offline use, one at a time, inside a job service. processSingleFile
 * reads the next record allowed by the download policy, startDownloadingFile saves it as
 * INPROGRESS, stores its user and id in the shared currentSyncUser and currentSyncId fields, then
 * downloadFile fetches it while onEvent writes progress to the database. On success the record is
 * saved as FINISHED and processSingleFile runs again, so files are handled in a loop until a read
 * or write fails. A failed read goes to checkToRetry, which either starts a timer or ends the job.
 */
package com.welsafen.mobile.filesync.scheduler

import com.welsafen.analytics.events.SyncEvents
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.model.DownloadResult
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.utils.EventBusNotifier
import com.welsafen.mobile.filesync.utils.FileCommandFactory
import com.welsafen.mobile.filesync.utils.FileDownloader
import com.welsafen.mobile.filesync.utils.FileSyncProgress
import com.welsafen.mobile.filesync.utils.addTo
import com.welsafen.mobile.sync.ProgressListener
import com.welsafen.user.User2
import io.reactivex.Single
import org.greenrobot.eventbus.Subscribe
import java.io.FileNotFoundException
import javax.inject.Inject

class MarkOfflineJobService : FileSyncJobService2() {

    @Inject
    lateinit var downloadApiService: FileDownloader
    @Inject
    lateinit var markOfflineUtils: FileCommandFactory
    @Inject
    lateinit var notifyManager: EventBusNotifier

    override fun onCreate() {
        // Injection must come first so the lateinit fields are set before super.onCreate runs;
        // reading one earlier throws UninitializedPropertyAccessException.
        WelsafenAppObj.get(application).fileSyncComponent.inject(this)
        super.onCreate()
    }

    //region Mark Offline
    private fun getFileFromDB(): Single<JaldaNex> {
        // The query comes from the policy's SQL, so the policy decides which file is picked next.
        val single = jaldaNexRepository.getJaldaNex(jaldaNexPolicy.getDownloadPolicySQL())
            .compose(schedulingProvider.jaldaNexSchedulerSingle)

        return single
    }

    private fun updateUser(user: User2) {
        currentSyncUser = user
    }

    fun checkToRetry() {
        val single = jaldaNexRepository.getDownloadFileToRetry()
            .compose(schedulingProvider.jaldaNexSchedulerSingleMinimal)
        val disposable = single
            .subscribe({
                // A retryable file does not start a download here; the timer decides when work
                // resumes.
                setupTimer()
            }, {
                // Unlike a failed read in processSingleFile, a failed retry lookup ends the job.
                handleErrorFromDB(it, {
                    finishJob()
                })
            })

        disposable.addTo(compositeDisposable)
    }
    //endregion

    //region Download file
    fun downloadFile(jaldaNex: JaldaNex) {
        // A FileNotFoundException while building the command goes to the same failure handler as a
        // download error, and the download is skipped.
        val getFileCommand = try {
            getFileCommand(jaldaNex)
        } catch (e: FileNotFoundException) {
            handleSyncingFileFailure(jaldaNex, e, jaldaNex.toUser())
            return
        }
        val observable = downloadApiService.downloadFile(getFileCommand, getProgressListener(), jaldaNex.toUser())
            .compose(schedulingProvider.downloadFileScheduler)
        // The download is held in subscription, not in either disposable set.
        subscription = observable
            .subscribe({
                handleDownloadFileSuccess(jaldaNex, it)
            }, {
                handleSyncingFileFailure(jaldaNex, it, jaldaNex.toUser())
            })
    }

    @Throws(FileNotFoundException::class)
    fun getFileCommand(jaldaNex: JaldaNex): GetFileCommand {
        return markOfflineUtils.getFileCommand(jaldaNex, this, jaldaNex.toUser())
    }

    fun getProgressListener(): ProgressListener {
        return markOfflineUtils.getProgressListener()
    }

    fun handleDownloadFileSuccess(jaldaNex: JaldaNex, downloadResult: DownloadResult) {
        filesSyncServiceHelper.notifyFileSynced(jaldaNex, false)
        markFileAsFinished(jaldaNex, downloadResult)
        // Clearing the id and user after the notification shows that no file is in flight.
        currentSyncId = null
        currentSyncUser = null
    }

    fun markFileAsFinished(jaldaNex: JaldaNex, downloadResult: DownloadResult) {
        val currTime = System.currentTimeMillis()
        // copy keeps every other field; only status, bytes downloaded and the success time change.
        val fileWithSuccessStatus: JaldaNex = jaldaNex.copy(
            status = FileSyncStatus.FINISHED,
            fileProgressSize = downloadResult.bytesDownloaded,
            successTimestamp = currTime)
        SyncEvents.success(fileWithSuccessStatus).log()
        // Success loops back to the next file, but one failed write ends the whole job.
        val completable = jaldaNexRepository.updateFile(fileWithSuccessStatus)
            .compose(schedulingProvider.jaldaNexSchedulerCompletable)
            .subscribe({
                // Move on to the next file waiting to be synced
                processSingleFile()
            }) {
                finishJob()
            }
        completable.addTo(compositeDisposable)
    }

    @Subscribe
    fun onEvent(event: FileSyncProgress) {
        // Both handlers are empty, so a failed progress write is ignored and the download goes on.
        jaldaNexRepository.updateProgress(event.fileSyncDbId, event.processed)
            .compose(schedulingProvider.provideCompletableSharedThread())
            .subscribe({}, {})
    }

    //endregion

    //region Overriden functions
    override fun processSingleFile() {
        val single = getFileFromDB()
        val disposable = single
            .subscribe({
                startDownloadingFile(it)
            }, {
                handleErrorFromDB(it, {
                    checkToRetry()
                })
            })

        // Read subscriptions go into syncingDisposable, kept apart from compositeDisposable.
        disposable.addTo(syncingDisposable)
    }

    fun startDownloadingFile(jaldaNex: JaldaNex) {
        // The file is saved as INPROGRESS before the download starts; the user and id are stored
        // only after that write succeeds, and a failed write ends the job.
        var fileWithPendingStatus = jaldaNex.copy(status = FileSyncStatus.INPROGRESS)
        SyncEvents.inProgress(fileWithPendingStatus).log()
        val completable = jaldaNexRepository.updateFile(fileWithPendingStatus)
            .compose(schedulingProvider.jaldaNexSchedulerCompletable)
            .subscribe({
                updateUser(fileWithPendingStatus.toUser())
                updateSyncId(fileWithPendingStatus.id)
                downloadFile(fileWithPendingStatus)
            }) {
                finishJob()
            }
        completable.addTo(syncingDisposable)
    }

    fun updateSyncId(newId: String) {
        currentSyncId = newId
    }
    //endregion
}
