/*
 * Uploads queued sync rows one at a time. processSingleFile loads the next row picked by the
 * upload policy, and handleSuccessFromDB marks it in progress and starts the upload. A successful
 * upload is reconciled with the cloud, and markFileAsFinished then stores the finished row and
 * calls processSingleFile again, which forms the loop. Event bus handlers save the server upload
 * id and chunk progress to the row while it uploads. currentSyncId and currentSyncUser name the
 * row being uploaded, from the start of its upload until its success handler runs.
 */
package com.welsafen.mobile.filesync.scheduler

import com.welsafen.analytics.events.SyncEvents
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.api.model.ConflictInfo
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.api.services.FileUploadService
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.utils.FileUploadKey
import com.welsafen.mobile.filesync.utils.addTo
import com.welsafen.upload.legacy.LegacyUploadAnalytics
import app.sync.SyncFileHandler
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.inject
import app.sync.state.ChunkProgressEvent

class FileSyncJobService : FileSyncJobService2() {

    private val analytic by inject<LegacyUploadAnalytics>()

    @Inject
    lateinit var uploadService: FileUploadService

    @Inject
    lateinit var filesService: FileService

    @Inject
    lateinit var conflictHelper: SyncFileHandler

    override fun onCreate() {
        // Injection runs before super.onCreate, so the @Inject fields are already set when the
        // parent's onCreate runs.
        WelsafenAppObj.get(application).fileSyncComponent.inject(this)
        super.onCreate()
    }

    override fun processSingleFile() {
        // Errors go to handleErrorFromDB with checkToRetry as its follow-up, so a failed query
        // leads to a retry check rather than straight to finishJob.
        jaldaNexRepository.getJaldaNex(jaldaNexPolicy.getUploadPolicySQL())
            .compose(schedulingProvider.provideSingle())
            .subscribe({
                // A row was found, so the subscription held in checkNewSyncDisposable is disposed
                // before this row is handled.
                checkNewSyncDisposable.dispose()
                handleSuccessFromDB(it)
            }, {
                handleErrorFromDB(it, { checkToRetry() })
            }).addTo(syncingDisposable)
    }

    fun handleSuccessFromDB(jaldaNex: JaldaNex) {
        // Mark the file as in progress and reset its uploaded byte count
        val shallowCopy = jaldaNex.copy(status = FileSyncStatus.INPROGRESS, fileProgressSize = 0L)
        SyncEvents.inProgress(shallowCopy).log()
        // The existence check and the upload run only after the in-progress state is stored; if
        // storing fails, the job ends through finishJob.
        jaldaNexRepository.updateFile(shallowCopy).compose(schedulingProvider.provideCompletable()).subscribe({
            val user = jaldaNex.toUser()
            val file = filesHelper.createFileToUpload(this@FileSyncJobService, jaldaNex, user)
            if (!file.exists()) {
                handleSyncingFileFailure(jaldaNex, FileNotFoundException("File not found"), user)
            } else {
                // These are set only when the local file exists. A missing file goes straight to
                // handleSyncingFileFailure with the original row.
                currentSyncId = shallowCopy.id
                currentSyncUser = shallowCopy.toUser()
                // The upload uses shallowCopy, whose fileProgressSize is 0, so postFile always
                // receives chunk = 0 here.
                uploadFile(shallowCopy, file)
            }
        }, {
            handleErrorFromDB(it, { finishJob() })
        }).addTo(syncingDisposable)
    }

    fun checkToRetry() {
        // If a retry candidate is returned, setupTimer schedules a later pass; otherwise the job
        // ends through finishJob.
        jaldaNexRepository.getUploadFileToRetry()
                .compose(schedulingProvider.provideSingle())
                .subscribe(
                        { setupTimer() },
                        { handleErrorFromDB(it, { finishJob() }) }).addTo(compositeDisposable)
    }

    @Subscribe
    fun onEvent(event: FileUploadKey) {
        // The server upload id is saved on the row so a later postFile call can pass it back as
        // uploadId.
        jaldaNexRepository.updateUploadId(event.fileId, event.uploadId)
                .compose(schedulingProvider.provideCompletable())
                .subscribe()
    }

    @Subscribe
    fun onEvent(event: ChunkProgressEvent) {
        val fileId = event.id
        // Progress is matched to the row by the event's id. Failures are swallowed by the empty
        // error handler.
        jaldaNexRepository.updateProgress(fileId, event.chunkSize)
                .compose(schedulingProvider.provideCompletable())
                .subscribe({}, {})
    }

    fun uploadFile(jaldaNex: JaldaNex, fileToUpload: File) {
        // The upload is kept in subscription. chunk is taken from the row's fileProgressSize.
        subscription = (
            uploadService.postFile(
                id = jaldaNex.id,
                relativePath = jaldaNex.destinationPath,
                fileName = jaldaNex.name,
                file = fileToUpload,
                localEid = jaldaNex.localEid,
                uploadId = jaldaNex.uploadId,
                chunk = jaldaNex.fileProgressSize,
                user = jaldaNex.toUser(),
                headersMap = jaldaNex.headers.toMap()
            )
                .compose(schedulingProvider.provideObservableRx1())
                .subscribe(
                    { handleSuccessUpload(jaldaNex, it) },
                    { handleSyncingFileFailure(jaldaNex, it, jaldaNex.toUser()) }
                )
        )
    }

    fun handleSuccessUpload(jaldaNex: JaldaNex, uploadResult: ConflictInfo) {
        // A non-null conflictingPath marks a conflict, and the local row is renamed before the
        // cloud sync runs.
        val conflict: Boolean = uploadResult.conflictingPath != null

        if (conflict) {
            conflictHelper.renameRowLocally(jaldaNex, uploadResult, jaldaNex.toUser())
        }

        // Only UPLOAD and CHANGED are handled; any other type throws. Both paths end by calling
        // markFileAsFinished.
        when (jaldaNex.fileSyncType) {
            FileSyncType.UPLOAD -> syncFileNew(jaldaNex, uploadResult)
            FileSyncType.CHANGED -> syncFileChanged(jaldaNex, uploadResult, conflict)
            else -> throw RuntimeException("FileSyncType not supported")
        }
        // These are cleared right after the sync is dispatched, while markFileAsFinished may still
        // be pending.
        currentSyncId = null
        currentSyncUser = null
    }

    fun syncFileNew(jaldaNex: JaldaNex, uploadResult: ConflictInfo) {
        filesSyncServiceHelper.syncWithCloud(jaldaNex, uploadResult, ::markFileAsFinished, 
            jaldaNex.toUser())
    }

    fun syncFileChanged(jaldaNex: JaldaNex, uploadResult: ConflictInfo, isConflict: Boolean) {
        filesSyncServiceHelper.syncAndRefresh(jaldaNex, uploadResult, isConflict, ::markFileAsFinished,
            jaldaNex.toUser())
    }

    fun markFileAsFinished(jaldaNex: JaldaNex, uploadResult: ConflictInfo) {
        // fileProgressSize is set to fileSize so the row reads as fully uploaded. The !! throws if
        // the result has no eid.
        val jaldaNexUpdated = jaldaNex.copy(
                status = FileSyncStatus.FINISHED,
                successTimestamp = uploadResult.localTimestamp,
                fileProgressSize = jaldaNex.fileSize,
                eid = uploadResult.eid!!
        )

        SyncEvents.success(jaldaNexUpdated).log()

        // Once the finished state is stored, move on to the next queued file
        val disposable = jaldaNexRepository.updateFile(jaldaNexUpdated)
            .compose(schedulingProvider.provideCompletable())
            .subscribe({
                // The next row is started before the finish event is sent for this row's session.
                processSingleFile()
                sendFinishEvent(jaldaNexUpdated.sessionId)
            }) {
                finishJob()
            }
        disposable.addTo(syncingDisposable)
    }

    private fun sendFinishEvent(sessionId: String) {
        analytic.legacySendFinishEvent(sessionId, false)
    }
}
