package com.welsafen.upload.manager

import app.client.ClientSettings
import app.client.DownloadController
import app.client.Logger
import app.transfer.TransferCommand
import app.transfer.TransferStatus
import app.upload2.CopyResponse
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.db.model.copy
import com.welsafen.upload.db.model.empty
import com.welsafen.upload.file.FileAccessFactory
import com.welsafen.upload.queue.UploadQueue
import kotlinx.coroutines.flow.MutableSharedFlow

private const val RETRY_LIMIT = 3

private const val LARGE_FILE_SIZE = 1048576000

class FileUploadManager(
  private val queue: UploadQueue,
  private val db: UploadDataBase,
  private val fileAccess: FileAccessFactory,
  private val largeFileUploadSupportProvider: suspend () -> Boolean,
  override val log: Logger,
  override val _flow: MutableSharedFlow<TransferCommand>
) : DownloadController {

  private suspend fun handleError(item: UploadItem) {
    log.d(TAG, "Handing item in ERROR status, item=$item")
    val retry = item.retryCount + 1
    // With RETRY_LIMIT 3, the first two failures (retry 1 and 2) are retried and the third (retry
    // 3) ends in ERROR.
    val status = if (retry < RETRY_LIMIT) {
      // An item already prepared resumes UPLOADING with its stored checksum and chunk layout;
      // otherwise it goes back to WAITING to be prepared.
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
      timestamp = nowInMillis(),
      preparedToUpload = retry < RETRY_LIMIT,
      retryCount = retry
    )
    // The queue is updated before the command is emitted, so listeners read the new status and
    // retry count.
    queue.update(updated)
    _flow.emit(
      if (status == TransferStatus.ERROR) {
        TransferCommand.ErrorCommand(updated.id)
      } else {
        TransferCommand.RetryCommand(updated.id)
      }
    )
  }

  private suspend fun handleUploading(item: UploadItem) {
    log.d(TAG, "Handing item in UPLOADING status, item=$item")
    // A chunksTotal of 0 means one single request. When currentChunk is past chunksTotal, nothing
    // is uploaded.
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

  private suspend fun handleWaiting(item: UploadItem) {
    log.d(TAG, "Handing item in WAITING status, item=$item")
    try {
      val file = fileAccess.from(item.originPath)
      // A stored size of 0 counts as unknown and is read from the file.
      val fileSize = if (item.fileSize == 0L) file.size() else item.fileSize
      val checksum = file.checksum()
      // LARGE_FILE_SIZE is 1048576000 bytes (1000 MiB). Larger chunks are used only when the
      // provider also reports support.
      val useChunks = largeFileUploadSupportProvider() && isLargeFile(fileSize)
      // 128 MiB chunks for large files, 10 MiB otherwise
      val chunkSize = if (useChunks) 134217728L else 10485760L
      val chunksTotal = file.countChunks(chunkSize)
      val updated = item.copy(
        status = TransferStatus.UPLOADING,
        checksum = checksum,
        preparedToUpload = true,
        currentChunk = 1,
        chunksTotal = if (chunksTotal > 1) chunksTotal else 0,
        chunkSize = chunkSize.toInt(),
        fileSize = fileSize,
        useChunks = useChunks,
        progress = 0,
        timestamp = nowInMillis()
      )
      queue.update(updated)
      _flow.emit(TransferCommand.ProgressCommand(item.id))
    } catch (error: Exception) {
      onFailure(item, error)
    }
  }

  /**
   * The "NO_CLOUD_ID" marker counts as having no cloud id.
   */
  private fun isCloudId(item: UploadItem): Boolean = item.cloudId.isNotEmpty() && item.cloudId != "NO_CLOUD_ID"

  private fun isLargeFile(size: Long): Boolean = size >= LARGE_FILE_SIZE

  private fun isWorkgroupUser(
    item: UploadItem,
    client: ClientSettings?
  ): Boolean = client != null && item.userId == client.id && item.userWorkgroupId == client.workgroupId

  private suspend fun onChecksumValidationFailure(item: UploadItem, relativePath: String, groupId: String, checksum: String) {
    val error = IllegalStateException("Checksum error. The value doesn't match: local=$relativePath, cfs=$checksum")
    val updated = item.copy(
      groupId = groupId,
      error = error.message,
      status = TransferStatus.DELETING_INVALID_FILE,
      timestamp = nowInMillis()
    )
    queue.update(updated)
    _flow.emit(TransferCommand.ChecksumErrorCommand(updated.id))
    log.e("$TAG:CHECKSUM_FAILURE", error, "Upload error, checksum is incorrect, item=$updated")
  }

  private suspend fun onCopyFileSuccess(item: UploadItem, response: CopyResponse) {
    val timestamp = nowInMillis()

    val groupId = response.groupId ?: String.empty()

    val updated = item.copy(
      timestamp = timestamp,
      groupId = groupId,
      status = TransferStatus.FINISHED,
      progress = 100
    )
    queue.update(updated)
    // Progress 100 is emitted before FinishCommand.
    _flow.emit(TransferCommand.ProgressCommand(updated.id, updated.progress))
    _flow.emit(TransferCommand.FinishCommand(updated.id))
    log.d(TAG, "File copy success, item id=${item.id}")
  }

  private companion object {
    const val TAG = "FileUploadManager"
  }
}
