/*
 * Runs the upload side of a transfer controller: it collects each next item from an UploadQueue,
 * launches a coroutine for it and moves it through a state machine keyed on TransferStatus. Each
 * handler saves the item's new state through the queue or database and announces it as a
 * TransferCommand on a shared flow. WAITING prepares the file's size, checksum and chunk plan, and
 * UPLOADING sends the file in one request or one chunk at a time. Checksum mismatches lead to
 * DELETING_INVALID_FILE, and ERROR retries up to a limit. Only the most recently launched job is
 * tracked; pause, cancel and retry stop it by id before changing status.
 */
package com.welsafen.upload.manager

import api.request.ChunkRequest
import api.request.FileType
import app.client.ClientSettings
import app.client.ClientUser
import app.client.DownloadController
import app.client.DownloadQueue
import app.client.Logger
import app.client.ScopeLauncher
import app.client.UserRepository
import app.transfer.TransferCommand
import app.transfer.TransferItem
import app.transfer.TransferStatus
import app.transfer.UploadRequest
import app.transfer.UploadRequestView
import app.upload.mapping.DataBaseUploadItem
import app.upload.mapping.DataBaseUploadSession
import app.upload.mapping.toUploadItem
import app.upload.mapping.toUploadSession
import app.upload2.ChunkResponse
import app.upload2.CopyResponse
import app.upload2.FileResponse
import com.welsafen.http.BadResponseException
import com.welsafen.upload.api.core.UploadService
import com.welsafen.upload.api.create
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.db.model.UploadSession2
import com.welsafen.upload.db.model.copy
import com.welsafen.upload.db.model.create
import com.welsafen.upload.db.model.empty
import com.welsafen.upload.file.FileAccessFactory
import com.welsafen.upload.file.okio.checksum
import com.welsafen.upload.queue.UploadQueue
import java.io.FileNotFoundException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.job

/**
 * handleError adds one to retryCount and compares the result with this. For example, retryCount 1
 * becomes 2 and the item is retried, while retryCount 2 becomes 3 and the item stays ERROR.
 */
private const val RETRY_LIMIT = 3

/**
 * File size in bytes from which isLargeFile is true. Chunked large-file upload also needs
 * largeFileUploadSupportProvider to return true.
 */
private const val LARGE_FILE_SIZE = 1048576000

private const val LOG_TAG = "FileUploadManager"

/**
 * Marker stored in cloudId meaning that no server-side file is known; isCloudId treats it like an
 * empty id.
 */
private const val NO_CLOUD_ID = "NO_CLOUD_ID"

/**
 * The upload controller: each next active item of the queue is handled in a job of its own
 * (ItemCollector), its transfer speed is tracked by the watcher, and commands go out on flow.
 */
class FileUploadManager(
    private val queue: UploadQueue,
    private val db: UploadDataBase,
    private val fileAccess: FileAccessFactory,
    private val clientContractProvider: UserRepository,
    private val scopeProvider: ScopeLauncher,
    private val watcher: DownloadQueue,
    private val unauthorizedCallback: (ClientUser) -> Unit,
    private val largeFileUploadSupportProvider: suspend () -> Boolean,
    private val log: Logger,
) : DownloadController {


    /**
     * Id and job of the most recently launched handler. addJob replaces it, and stopJob cancels
     * the job only when the given id matches, so an earlier job for another id keeps running
     * untracked.
     */
    private var currentUpload: Pair<String, Job>? = null
    /**
     * Created with default settings: emit suspends until every current subscriber has taken the
     * command, and a command emitted with no subscriber is dropped.
     */
    private val _flow: MutableSharedFlow<TransferCommand> = MutableSharedFlow()
    override val flow: SharedFlow<TransferCommand> = _flow.asSharedFlow()

    /**
     * stopJob runs first, so a job already tracked under the same id is cancelled before the new
     * one replaces it.
     */
    private fun addJob(job: Job, id: String) {
        stopJob(id)
        currentUpload = id to job.job
    }

    /**
     * Builds an upload service for the user and workgroup stored on the item. It returns null when
     * the repository has no such user, and callers then return without changing the item.
     */
    private suspend fun api(item: UploadItem) =
        clientContractProvider
            .getUserBy(item.userId, item.userWorkgroupId)
            ?.let { UploadService.create(it, unauthorizedCallback) }

    private suspend fun currentUser() = clientContractProvider.getCurrentUser()

    /**
     * Percent of the whole file: bytes of the completed chunks plus bytes of the current chunk,
     * over fileSize. Example: chunksSize 10485760, currentChunk 3, progress 5242880 and fileSize
     * 52428800 give (5242880 + 2·10485760)·100 / 52428800 = 50.
     */
    private suspend fun emitChunkProgress(item: UploadItem, progress: Long) {
        val itemProgress = (item.currentChunk - 1).toLong()
        val totalProgress = (progress + item.chunksSize * itemProgress) * 100 / item.fileSize
        _flow.emit(TransferCommand.ProgressCommand(item.id, totalProgress.toInt()))
    }

    /**
     * Percent of one transfer. With 25 of 200 bytes sent, 25·100/200 gives 12 in integer division.
     */
    private suspend fun emitSingleFileProgress(item: UploadItem, total: Long, step: Long) {
        val progress = total * 100 / step
        _flow.emit(TransferCommand.ProgressCommand(item.id, progress.toInt()))
    }

    /**
     * A forbidden response yields the server's errorMessage instead of the exception message, and
     * a missing local file gets a fixed text.
     */
    private fun getErrorMessage(error: Throwable) = when (error) {
        is BadResponseException -> if (error.isForbiddenError()) error.errorMessage else error.message
        is FileNotFoundException -> "File not found"
        else -> error.message
    }

    /**
     * Dispatches on the status the item had when the queue handed it out. Statuses not listed,
     * such as PAUSED, CANCELED or FINISHED, are only logged.
     */
    private suspend fun handle(item: UploadItem) {
        when (item.status) {
            TransferStatus.WAITING ->
                handleWaiting(item = item)
            TransferStatus.DELETING_INVALID_FILE ->
                handleDeletingInvalidFile(item = item)
            TransferStatus.COPYING_CFS_FILE_TO_PATH ->
                handleCopyingCfsFileToPath(item = item)
            TransferStatus.UPLOADING ->
                handleUploading(item = item)
            TransferStatus.ERROR ->
                handleError(item = item)
            else ->
                log.d(TAG, "Item status is not applicable, status=${item.status}")
        }
    }

    private suspend fun handleCopyingCfsFileToPath(item: UploadItem) {
        log.d(TAG, "Handing item in COPYING_CFS_FILE_TO_PATH status, item=$item")
        startTimestamp()
        // Without an upload service, the item stays in this status untouched.
        val api = api(item) ?: return

        val result = api.copy(
            FileType.FILE,
            item.cloudId,
            item.targetPath,
        ) { copied, total ->
            emitSingleFileProgress(item, copied, total)
        }
        // On failure, a 404 first resets the cloud id on matching items. The item is then
        // reloaded, so the failure handler sees that reset instead of the stale copy passed in.
        result.exceptionOrNull()
            ?.also { removeInvalidCloudId(item, it) }
            ?.also { onCopyingCfsFileToPathFailure(db.findItemById(item.id) ?: item, it) }
        result.getOrNull()
            ?.also { onCopyFileSuccess(item, it) }
    }

    /**
     * Reached after a checksum mismatch. Without a real cloud id there is nothing to delete, and
     * the item goes straight to ERROR. Otherwise the server file is deleted, and a failed delete
     * keeps this status with the error stored.
     */
    private suspend fun handleDeletingInvalidFile(item: UploadItem) {
        log.d(TAG, "Handing item in DELETING_INVALID_FILE status, item=$item")
        when {
            !isCloudId(item) ->
                onFailure(item, IllegalStateException("Invalid file delete success, file not existing on cfs"))
            else -> {
                val api = api(item) ?: return
                val result = api.delete(FileType.FILE, item.cloudId)
                result.exceptionOrNull()?.also { onInvalidFileDeleteFailure(item, it) }
                // A successful delete of an invalid file still ends the item as failed
                if (result.isSuccess) {
                    onFailure(item, IllegalStateException("Invalid file delete success, cloudId=${item.cloudId}"))
                }
            }
        }
    }


    /**
     * Receives each value of the queue's flow and skips nulls. Each item is handled on
     * Dispatchers.IO in a job returned by scopeProvider. When launch gives a job, addJob records
     * it so that pause, cancel and retry can stop it; when launch gives null, nothing is recorded.
     */
    private inner class ItemCollector : FlowCollector<UploadItem?> {
        override suspend fun emit(value: UploadItem?) {
            value ?: return
            log.d("FileUploadManager", "Handing item=$value")

            scopeProvider.launch(Dispatchers.IO) {
                handle(value)
            }?.let { job: Job ->
                addJob(
                    job,
                    value.id
                )
            }
        }
    }

    // Progress callback while copying a cloud file to a local path.
    private fun copyingCfsFileProgress(item: UploadItem, start: Long): suspend (Long, Long) -> Unit =
        { bytesTransferred, bytesToTransfer ->
            watcher.add(item.id, start, bytesTransferred)
            emitSingleFileProgress(item, bytesTransferred, bytesToTransfer)
        }

    // Progress callback while uploading the first chunk.
    private fun firstChunkProgress(item: UploadItem, start: Long): suspend (Long, Long) -> Unit =
        { bytesTransferred, _ ->
            watcher.add(item.id, start, bytesTransferred)
            emitChunkProgress(item, bytesTransferred)
        }

    // Progress callback while uploading a following chunk.
    private fun nextChunkProgress(item: UploadItem, start: Long): suspend (Long, Long) -> Unit =
        { bytesTransferred, _ ->
            watcher.add(item.id, start, bytesTransferred)
            emitChunkProgress(item, bytesTransferred)
        }

    // Progress callback while uploading a file in one request.
    private fun singleFileProgress(item: UploadItem, start: Long): suspend (Long, Long) -> Unit =
        { bytesTransferred, bytesToTransfer ->
            watcher.add(item.id, start, bytesTransferred)
            emitSingleFileProgress(item, bytesTransferred, bytesToTransfer)
        }


  /**
   * Counts this failure. Below RETRY_LIMIT the item goes back to UPLOADING if its file was already
   * prepared, which keeps chunk position and checksums, or else to WAITING to prepare again. At
   * the limit it stays ERROR and preparedToUpload is cleared, so a later resume or retry starts
   * from WAITING.
   */
  private suspend fun handleError(item: UploadItem) {
    log.d(TAG, "Handing item in ERROR status, item=$item")
    val retry = item.retryCount + 1
    val status = if (retry < RETRY_LIMIT) {
      if (item.preparedToUpload) {
        TransferStatus.UPLOADING
      } else {
        TransferStatus.WAITING
      }
    } else {
      TransferStatus.ERROR
    }
    val updated = item.copy(
      status = status,
      lastModificationTimestamp = nowInMillis(),
      preparedToUpload = item.preparedToUpload && retry < RETRY_LIMIT,
      retryCount = retry
    )
    queue.update(updated)
    _flow.emit(
      if (status == TransferStatus.ERROR) {
        TransferCommand.ErrorCommand(updated.id)
      } else {
        TransferCommand.RetryCommand(updated.id)
      }
    )
  }

  /**
   * A chunksTotal of 0 is how handleWaiting marks a file sent in one request. Otherwise
   * currentChunk picks the first-chunk or next-chunk call, and a currentChunk past chunksTotal
   * does nothing.
   */
  private suspend fun handleUploading(item: UploadItem) {
    log.d(TAG, "Handing item in UPLOADING status, item=$item")
    if (item.chunksTotal == 0) {
      log.d(TAG, "Upload of small file, item id=${item.id}")
      uploadSingleFile(item)
    } else if (item.currentChunk == 1) {
      log.d(TAG, "Upload of first chunk, item id=${item.id}")
      uploadFirstChunk(item)
    } else if (item.currentChunk <= item.chunksTotal) {
      log.d(TAG, "Upload of next chunk, item id=${item.id}")
      uploadNextChunk(item)
    }
  }

  /**
   * A fileSize of 0 means unknown, so the size is read from the file. The whole-file checksum is
   * kept to check the single-request response. Any failure here, such as a missing file, goes to
   * onFailure and ends in ERROR.
   */
  private suspend fun handleWaiting(item: UploadItem) {
    log.d(TAG, "Handing item in WAITING status, item=$item")
    try {
      val file = fileAccess.from(item.originPath)
      val fileSize = if (item.fileSize == 0L) file.size() else item.fileSize
      val checksum = file.checksum()
      val useChunks = largeFileUploadSupportProvider() && isLargeFile(fileSize)
      // 128 MiB chunks for large files, 10 MiB otherwise
      val chunkSize = if (useChunks) 134217728L else 10485760L
      val chunksTotal = file.countChunks(chunkSize)
      // currentChunk restarts at 1 and progress at 0 on every pass, so a retry through WAITING
      // sends the file again from the start. A chunk count of 1 or less is stored as 0, so the
      // file then goes in one request.
      val updated = item.copy(
        status = TransferStatus.UPLOADING,
        fileChecksum = checksum,
        preparedToUpload = true,
        currentChunk = 1,
        chunksTotal = if (chunksTotal > 1) chunksTotal else 0,
        chunksSize = chunkSize.toInt(),
        fileSize = fileSize,
        largeFileUpload = useChunks,
        progress = 0,
        lastModificationTimestamp = nowInMillis()
      )
      queue.update(updated)
      _flow.emit(TransferCommand.ProgressCommand(item.id))
    } catch (error: Exception) {
      onFailure(item, error)
    }
  }

  private fun isCloudId(item: UploadItem): Boolean = item.cloudId.isNotEmpty() && item.cloudId != "NO_CLOUD_ID"

  private fun isLargeFile(size: Long): Boolean = size >= LARGE_FILE_SIZE

  /**
   * True only when a client is given and both its id and its workgroupId equal the item's. With no
   * current user, the bulk operations that filter with this select nothing.
   */
  private fun isWorkgroupUser(
    item: UploadItem,
    client: ClientSettings?
  ): Boolean = client != null && item.userId == client.id && item.userWorkgroupId == client.workgroupId

  /**
   * Callers pass the local checksum as relativePath and the server's as checksum, so the message
   * shows both values. DELETING_INVALID_FILE makes the next handling delete the server file under
   * groupId; with NO_CLOUD_ID that step ends in ERROR without a request.
   */
  private suspend fun onChecksumValidationFailure(item: UploadItem, relativePath: String, groupId: String, checksum: String) {
    val error = IllegalStateException("Checksum error. The value doesn't match: local=$relativePath, cfs=$checksum")
    val updated = item.copy(
      cloudId = groupId,
      errorMessage = error.message,
      status = TransferStatus.DELETING_INVALID_FILE,
      lastModificationTimestamp = nowInMillis()
    )
    queue.update(updated)
    _flow.emit(TransferCommand.ChecksumErrorCommand(updated.id))
    log.e("$TAG:CHECKSUM_FAILURE", error, "Upload error, checksum is incorrect, item=$updated")
  }

  /**
   * A null group id in the response is stored as an empty cloudId. Progress 100 is emitted before
   * FinishCommand.
   */
  private suspend fun onCopyFileSuccess(item: UploadItem, response: CopyResponse) {
    val timestamp = nowInMillis()

    val groupId = response.groupId ?: String.empty()

    val updated = item.copy(
      lastModificationTimestamp = timestamp,
      cloudId = groupId,
      status = TransferStatus.FINISHED,
      progress = 100
    )
    queue.update(updated)
    _flow.emit(TransferCommand.ProgressCommand(updated.id, updated.progress))
    _flow.emit(TransferCommand.FinishCommand(updated.id))
    log.d(TAG, "File copy success, item id=${item.id}")
  }



    /**
     * The status goes to UPLOADING, so the next handling sends the local file using the chunk
     * fields already on the item instead of copying again.
     */
    private suspend fun onCopyingCfsFileToPathFailure(item: UploadItem, error: Throwable) {
        val errorItem = item.copy(
            lastModificationTimestamp = nowInMillis(),
            status = TransferStatus.UPLOADING,
            errorMessage = error.message
        )
        queue.update(errorItem)
        _flow.emit(TransferCommand.CopyingCfsFileToPathErrorCommand(errorItem.id))
        log.e("FileUploadManager", error, "Copying cfs file to path error, cloudId=${errorItem.cloudId}")
    }

    /**
     * Compared with the exception that stopJob cancels jobs with. That error comes from a stopped
     * job whose item the caller already paused, cancelled or retried, so it is only logged and
     * that status is kept. Every other error stores ERROR with a readable message for handleError
     * to act on.
     */
    private suspend fun onFailure(item: UploadItem, error: Throwable) {
        if (error == SKIP_CANCELLATION_EXCEPTION) {
            log.e("FileUploadManager", error, "Skipping coroutine cancellation error")
            return
        }
        val errorItem = item.copy(
            lastModificationTimestamp = nowInMillis(),
            status = TransferStatus.ERROR,
            errorMessage = getErrorMessage(error)
        )
        queue.update(errorItem)
        _flow.emit(TransferCommand.ErrorCommand(item.id))
        log.e("FileUploadManager:UPLOAD_FAILURE", error, "Upload error, item id=${item.id}")
    }

    /**
     * A mismatch passes NO_CLOUD_ID because no server file id exists yet. On success the server's
     * uploadId and the chunk checksum are stored, currentChunk advances to 2 and retryCount
     * resets. Progress uses calculateProgress of the item before it advances, and the status stays
     * UPLOADING, so the next handling sends chunk 2.
     */
    private suspend fun onFirstChunkSuccess(item: UploadItem, expectedChecksum: String, response: ChunkResponse.FirstChunkResponse) {
        if (!validateChecksum(response.checksum, expectedChecksum)) {
            onChecksumValidationFailure(item, expectedChecksum, "NO_CLOUD_ID", response.checksum)
            return
        }
        val itemWithChecksum = item.copy(
            lastModificationTimestamp = nowInMillis(),
            uploadId = response.uploadId,
            chunkChecksums = item.chunkChecksums + expectedChecksum,
            currentChunk = item.currentChunk + 1,
            retryCount = 0,
            progress = item.calculateProgress()
        )
        queue.update(itemWithChecksum)
        log.d("FileUploadManager", "First chunk upload success, item id=${item.id}")
        _flow.emit(TransferCommand.ProgressCommand(item.id, item.calculateProgress()))
    }

    private suspend fun onInvalidFileDeleteFailure(item: UploadItem, error: Throwable) {
        val errorItem = item.copy(
            lastModificationTimestamp = nowInMillis(),
            status = TransferStatus.DELETING_INVALID_FILE,
            errorMessage = error.message
        )
        queue.update(errorItem)
        _flow.emit(TransferCommand.InvalidFileDeleteErrorCommand(errorItem.id))
        log.e("FileUploadManager", error, "Invalid file delete error, cloudId=${errorItem.cloudId}")
    }



    /**
     * When lastChunk() is true, the item becomes FINISHED, currentChunk is left as it is and
     * uploadedTimestamp is set; otherwise currentChunk advances. cloudId, entryId and
     * conflictResolutionPath come only from a LastChunkResponse and are empty or null for other
     * responses.
     */
    private suspend fun onNextChunkSuccess(
        item: UploadItem,
        chunkChecksum: String,
        response: ChunkResponse,
    ) {
        if (!validateChecksum(response.checksum, chunkChecksum)) {
            return onChecksumValidationFailure(
                item,
                chunkChecksum,
                NO_CLOUD_ID,
                response.checksum,
            )
        }
        val newStatus = if (item.lastChunk()) TransferStatus.FINISHED
        else TransferStatus.UPLOADING
        val timestamp = nowInMillis()
        val finishDate = if (newStatus == TransferStatus.FINISHED) timestamp else 0L
        val nextChunk =
            if (newStatus == TransferStatus.FINISHED) item.currentChunk
            else (item.currentChunk + 1)
        val chunkChecksums = item.chunkChecksums + chunkChecksum
        val lastChunk = response as? ChunkResponse.LastChunkResponse
        val newItem = item.copy(
            cloudId = lastChunk?.groupId ?: String.empty(),
            entryId = lastChunk?.entryId ?: String.empty(),
            lastModificationTimestamp = timestamp,
            uploadedTimestamp = finishDate,
            status = newStatus,
            chunkChecksums = chunkChecksums,
            currentChunk = nextChunk,
            retryCount = 0,
            progress =
                if (newStatus == TransferStatus.FINISHED) 100
                else item.calculateProgress(), // new progress, when not finished
            conflictResolutionPath = lastChunk?.conflictResolutionPath,
        )
        queue.update(newItem)
        _flow.emit(
            TransferCommand.ProgressCommand(
                id = item.id,
                progress =
                    if (newStatus != TransferStatus.FINISHED) item.calculateProgress() else 100
            )
        )
        // The finished state and 100 percent are saved and emitted first, and only then is the
        // checksum of all chunk checksums compared with the server's. A mismatch moves the item to
        // DELETING_INVALID_FILE with the server group id, and no FinishCommand is emitted.
        if (newStatus == TransferStatus.FINISHED) {
            // If lastChunk() is true but the response is not a LastChunkResponse, this cast
            // throws, and the catch in uploadNextChunk stores ERROR.
            response as ChunkResponse.LastChunkResponse
            val localChunksChecksum = newItem.chunkChecksums.checksum()
            if (
                !validateChecksum(
                    response.chunksChecksum,
                    localChunksChecksum,
                )
            ) {
                return onChecksumValidationFailure(
                    newItem,
                    localChunksChecksum,
                    response.groupId,
                    response.chunksChecksum,
                )
            }
            _flow.emit(TransferCommand.FinishCommand(id = newItem.id))
            log.d(LOG_TAG, "Chunk upload success, item id=${item.id}")
        }
    }

    /**
     * Exact comparison with the whole-file checksum computed in handleWaiting, unlike the contains
     * check used for chunks. On a mismatch the server group id is kept so that the invalid file
     * can be deleted.
     */
    private suspend fun onSingleFileSuccess(item: UploadItem, response: FileResponse) {
        if (response.checksum != item.fileChecksum) {
            return onChecksumValidationFailure(
                item,
                item.fileChecksum,
                response.groupId,
                response.checksum,
            )
        }
        queue.update(
            item.copy(
                cloudId = response.groupId, // from the backend response
                entryId = response.entryId, // from the backend response
                lastModificationTimestamp = nowInMillis(),
                status = TransferStatus.FINISHED,
                progress = 100,
                conflictResolutionPath = response.conflictResolutionPath,
            )
        )
        _flow.emit(TransferCommand.ProgressCommand(id = item.id, progress = 100))
        _flow.emit(TransferCommand.FinishCommand(id = item.id))
        return log.d(LOG_TAG, "Single file upload success, item id=${item.id}")
    }

    /**
     * Name of the user who owns the session, or an empty string when the session or the user is
     * not found.
     */
    private suspend fun provideClientName(sessionId: String): String {
        val session = db.findSessionById(sessionId) ?: return String.empty()
        return clientContractProvider.getUserBy(
            session.userId,
            session.userWorkgroupId,
        )?.name ?: String.empty()
    }

    /**
     * Acts only on a 404 BadResponseException. Every item of the same user and workgroup with this
     * cloudId gets NO_CLOUD_ID, so none keeps pointing at the removed server file. The rows are
     * written straight to the database, and no command is emitted.
     */
    private suspend fun removeInvalidCloudId(item: UploadItem, exception: Throwable) {
        if (exception !is BadResponseException) return
        if (exception.statusCode != 404) return
        log.e(LOG_TAG, exception, "File no longer exists on cfs")
        val items =
            db.findItemsByCloudId(
                userId = item.userId,
                userWorkgroupId = item.userWorkgroupId,
                cloudId = item.cloudId,
            )
        if (items.isNotEmpty()) {
            val updatedItems = items.map { uploadItem ->
                uploadItem.copy(
                    cloudId = NO_CLOUD_ID, // reset cloudId
                )
            }
            db.updateAllItems(updatedItems)
            log.d(LOG_TAG, "Invalid cloud id delete success, cloudId=${item.cloudId}")
        }
    }

    /**
     * Wall-clock start of a transfer in milliseconds, passed to the watcher with each progress
     * call.
     */
    private fun startTimestamp(): Long {
        return Calendar.getInstance().timeInMillis
    }

    /**
     * Cancels with SKIP_CANCELLATION_EXCEPTION, so onFailure recognizes the resulting error and
     * does not store ERROR. Ids other than the tracked one are ignored.
     */
    private fun stopJob(sessionId: String) {
        if (currentUpload?.first == sessionId) {
            currentUpload?.second?.cancel(SKIP_CANCELLATION_EXCEPTION)
            currentUpload = null
            log.d(LOG_TAG, "Job cancel success, id=$sessionId")
        }
    }

    /**
     * Reads each file's size when the request is added, so a failing size() makes add or addAll
     * throw before anything is queued.
     */
    private fun UploadRequest.toQueueSession(): UploadSession2 = UploadSession2.create(
        userId = userId,
        userWorkgroupId = userWorkgroupId,
        uploadSource = uploadSource,
        startTimestamp = nowInMillis(),
        items = items.map { requestItem ->
            val itemFile = fileAccess.from(requestItem.originPath)
            requestItem.toQueueItem(
                size = itemFile.size()
            )
        },
    )

    /**
     * Returns null when the item's user has no upload service. Items prepared with largeFileUpload
     * use the large-chunk call.
     */
    private suspend fun uploadChunk(
        item: UploadItem,
        request: ChunkRequest,
        listener: (suspend (Long, Long) -> Unit)? = null
    ): Result<ChunkResponse>? {
        val api: UploadService = api(item) ?: return null

        return when (item.largeFileUpload) {
            true -> api.uploadLargeChunk(request, onProgress = listener)
            else -> api.uploadChunk(request, onProgress = listener)
        }
    }

    /**
     * Chunk 1 always starts at offset 0. Its checksum is computed locally and sent with the
     * request. A network failure goes to onFailure, and a read failure is caught below.
     */
    private suspend fun uploadFirstChunk(item: UploadItem) {
        val startTime = startTimestamp()
        try {
            val byteArray = fileAccess
                .from(item.originPath)
                .readChunk(offset = 0, chunkSize = item.chunksSize.toLong())
            val checksum = byteArray.checksum()

            val clientName = provideClientName(item.sessionId)
            val request = item.toUploadFirstChunkRequest(clientName, byteArray, checksum)

            // No upload service for this item: nothing to do.
            val networkResult = uploadChunk(item, request, firstChunkProgress(item, startTime)) ?: return

            val exception = networkResult.exceptionOrNull()
            if (exception != null) {
                return onFailure(item, exception)
            }

            // Any response type other than FirstChunkResponse makes this cast throw, and the catch
            // below records it as a failure.
            val response = networkResult.getOrNull() as ChunkResponse.FirstChunkResponse
            onFirstChunkSuccess(item, checksum, response)

        } catch (e: Exception) {
            onFailure(item, e)
        }
    }

    /**
     * The offset is chunksSize times the number of chunks already sent. It is computed as a Long
     * so that 128 MiB chunks do not overflow Int: chunk 3 of 134217728-byte chunks starts at
     * 268435456.
     */
    private suspend fun uploadNextChunk(item: UploadItem) {
        val startTime = startTimestamp()
        try {
            val byteArray = fileAccess
                .from(item.originPath)
                .readChunk(offset = item.chunksSize.toLong() * (item.currentChunk - 1), chunkSize = item.chunksSize.toLong())
            val checksum = byteArray.checksum()
            val uploadChunkRequest = item.toUploadChunkRequest(
                provideClientName(item.sessionId),
                byteArray,
                checksum
            )

            // No upload service for this item: nothing to do.
            val networkResult = uploadChunk(item, uploadChunkRequest, nextChunkProgress(item, startTime)) ?: return

            val throwable = networkResult.exceptionOrNull()
            if (throwable != null) return onFailure(item, throwable)

            val response = networkResult.getOrNull() as ChunkResponse
            onNextChunkSuccess(item, checksum, response)

        } catch (e: Exception) {
            onFailure(item, e)
        }
    }


    /**
     * Reads the whole file into memory and sends it with the checksum stored at WAITING. The
     * failure and success handlers are chained on the returned Result, so only the one matching
     * its outcome runs.
     */
    private suspend fun uploadSingleFile(item: UploadItem) {
        val time = startTimestamp()
        try {
            val api = api(item) ?: return
            val clientName = provideClientName(item.sessionId)
            val request = item.toUploadFileRequest(clientName, fileAccess.from(item.originPath).readByteArray(), item.fileChecksum)
            // The trailing lambda reports the progress of this item's upload.
            api.uploadFile(request, onProgress = singleFileProgress(item, time))
                .onFailure { onFailure(item, it) }
                .onSuccess { onSingleFileSuccess(item, it) }
        } catch (e: Exception) {
            onFailure(item, e)
        }
    }

    /**
     * Callers pass the server value first. The result is true when that value contains the local
     * checksum, and false when the server sent null.
     */
    private fun validateChecksum(checksum: String?, responseChecksum: String): Boolean = checksum?.contains(responseChecksum) == true

    /**
     * The queue returns the saved session. A WaitingCommand goes out for each of its items, and
     * the session id is returned.
     */
    override suspend fun add(request: UploadRequest): String {
        val addItem = queue.add(request.toQueueSession())
        addItem.items.forEach { _flow.emit(TransferCommand.WaitingCommand(it.id)) }
        return addItem.id
    }

    /**
     * All sessions are saved in one call. A WaitingCommand follows for every item of every
     * session, and the session ids are returned.
     */
    override suspend fun addAll(requests: List<UploadRequest>): List<String> {
        val ids = queue.addAll(requests.map { it.toQueueSession() })
        ids.forEach { idResponse ->
            idResponse.items.forEach { _flow.emit(TransferCommand.WaitingCommand(it.id)) }
        }
        return ids.map { it.id }
    }

    /**
     * Picks the current user's items whose status is in inProgressStatuses and passes their ids to
     * cancelAll(ids), which also stops the running job if it is among them.
     */
    override suspend fun cancelAll() {
        val user = currentUser()
        val cancelList: List<String> =
            queue.get().filter { isWorkgroupUser(it, user) && (inProgressStatuses.contains(it.status)) }
                .map { it.id }
        cancelAll(cancelList)
    }



    /**
     * Does nothing, not even stopping a job, when the item is not in the database.
     */
    override suspend fun cancelItem(id: String) {
        val item = db.findItemById(id) ?: return
        stopJob(id)
        queue.update(item.copy(status = TransferStatus.CANCELED))
        _flow.emit(TransferCommand.CancelCommand(id))
    }

    /**
     * The user comes from the session, and the items are every queue entry of that user whose
     * status is in inProgressStatuses.
     */
    override suspend fun cancelSession(id: String) {
        val session = db.findSessionById(id) ?: return

        val user = clientContractProvider.getUserBy(session.userId, session.userWorkgroupId)
        val itemsToCancel = queue.get().filter {
          isWorkgroupUser(it, user) && it.status in inProgressStatuses
        }
        cancelAll(itemsToCancel.map { it.id })
    }
    override suspend fun findItemById(id: String): TransferItem? {
        return db.findItemById(id)?.toUploadItem()
    }

    override suspend fun findSessionById(id: String): UploadRequestView? {
        return db.findSessionById(id)?.toUploadSession()
    }
    override suspend fun getAll(): List<TransferItem> {
        return queue.get().map { DataBaseUploadItem(it) }
    }

    override suspend fun getAllSessions(): List<UploadRequestView> {
        return queue.getSessions().map { DataBaseUploadSession(it) }
    }

    override suspend fun isAnyActiveItem(): Boolean {
        return db.isAnyActiveItem()
    }

    /**
     * The PAUSED copies are used only for their ids. pauseItem stops each job, reloads the item
     * and saves PAUSED.
     */
    override suspend fun pauseAll() {
        val user = currentUser()
        val itemsToPause = queue.get().filter {
            isWorkgroupUser(it, user) && it.status in inProgressStatuses
        }.map {
            it.copy(status = TransferStatus.PAUSED)
        }
        itemsToPause.forEach { pauseItem(it.id) }
    }



    /**
     * The job is stopped before the lookup, so it is cancelled even when the item is gone from the
     * database.
     */
    override suspend fun pauseItem(id: String) {
        stopJob(id)
        val item = db.findItemById(id) ?: return
        queue.update(item.copy(status = TransferStatus.PAUSED))
        _flow.emit(TransferCommand.PauseCommand(id))
    }

    /**
     * preparedToUpload picks UPLOADING, which keeps chunk position and checksums, over WAITING,
     * which prepares the file again.
     */
    override suspend fun resumeItem(id: String) {
        stopJob(id)
        val item = db.findItemById(id) ?: return
        val newStatus =
            if (item.preparedToUpload) TransferStatus.UPLOADING else TransferStatus.WAITING
        queue.update(item.copy(status = newStatus))
        _flow.emit(TransferCommand.ResumeCommand(id))
    }

    /**
     * As in pauseAll, the mapped statuses are discarded, and resumeItem decides for each item.
     */
    override suspend fun resumeAll() {
        val user = currentUser()
        val filtered = db.findItemsByStatus(TransferStatus.PAUSED).filter {
            isWorkgroupUser(it, user)
        }.map {
            it.copy(
                status = if (it.preparedToUpload) TransferStatus.UPLOADING else TransferStatus.WAITING
            )
        }
        filtered.forEach { resumeItem(it.id) }
    }

    /**
     * Only this session's items with a status in inProgressStatuses are changed, in one update,
     * and a PauseCommand is emitted for each of them.
     */
    override suspend fun pauseSession(id: String) {
        val session = db.findSessionById(id) ?: return
        val toUpdate = session.items.filter {
            it.status in inProgressStatuses
        }.map { it.copy(status = TransferStatus.PAUSED) }
        queue.updateAll(toUpdate)
        toUpdate.forEach { _flow.emit(TransferCommand.PauseCommand(it.id)) }
    }

    /**
     * Paused items go back to UPLOADING or WAITING according to preparedToUpload, as in
     * resumeItem.
     */
    override suspend fun resumeSession(id: String) {
        val session = db.findSessionById(id) ?: return
        val toUpdate = session.items.filter {
            it.status == TransferStatus.PAUSED
        }.map {
            it.copy(status = if (it.preparedToUpload) TransferStatus.UPLOADING else TransferStatus.WAITING)
        }
        queue.updateAll(toUpdate)
        toUpdate.forEach { _flow.emit(TransferCommand.ResumeCommand(it.id)) }
    }



    /**
     * Retries the current user's ERROR items one at a time through retryItem.
     */
    override suspend fun retryAll() {
        val user = currentUser()
        val items = db.findItemsByStatus(TransferStatus.ERROR).filter { isWorkgroupUser(it, user) }
        items.map { it.copy(status = TransferStatus.WAITING) }.forEach { retryItem(it.id) }
    }

    /**
     * Back to WAITING, so handleWaiting recomputes size, checksum and chunk plan. retryCount is
     * not reset here.
     */
    override suspend fun retryItem(id: String) {
        stopJob(id)
        db.findItemById(id)?.let {
            queue.update(it.copy(status = TransferStatus.WAITING))
            _flow.emit(TransferCommand.RetryCommand(id))
        }
    }

    /**
     * Only this session's ERROR items return to WAITING, saved in one update.
     */
    override suspend fun retrySession(id: String) {
        db.findSessionById(id)?.let { session ->
            val toRetry = session.items.filter { it.status == TransferStatus.ERROR }.map { it.copy(status = TransferStatus.WAITING) }
            queue.updateAll(toRetry)
            toRetry.forEach { _flow.emit(TransferCommand.RetryCommand(it.id)) }
        }
    }

    /**
     * The watcher is cleared before collecting, so transfer data from an earlier run is dropped.
     */
    override suspend fun start() {
        log.d(TAG, "Upload manager start")

        watcher.clear()

        // collect suspends here until the queue's flow ends, handing each next active item to
        // ItemCollector, so start does not return while uploads run.
        queue.nextAsFlow().collect(ItemCollector())
    }

    /**
     * The running upload, if listed, is left out of the bulk status update. It is stopped first
     * and then set to CANCELED on its own. A CancelCommand goes out for every given id, whether or
     * not it is found in the database.
     */
    override suspend fun cancelAll(ids: List<String>) {

        // The running upload, if it is among the given ids
        val currentId = ids.firstOrNull { it == currentUpload?.first }

        val items = currentId?.let { id ->
            if (id.isNotEmpty()) {
                ids.filterNot { it == id }
            } else ids
        } ?: ids

        db.updateAllItemsStatuses(items, TransferStatus.CANCELED)
        currentId?.let { id ->
            if (id.isNotEmpty()) {
                stopJob(id)
                db.updateItemStatus(id, TransferStatus.CANCELED)
            }
        }

        ids.forEach { id ->
            _flow.emit(TransferCommand.CancelCommand(id))
        }
    }
}

/**
 * File-private, so it does not clash with the private TAG in UploadConstants.kt.
 */
private const val TAG = "FileUploadManager"
