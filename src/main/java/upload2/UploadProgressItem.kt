/*
 * Wraps a transfer item for upload display, letting progress, status and state be overridden while
 * the other fields read through to the item. The companion combines a list of these into overall
 * sync progress.
 */
package upload2

import app.transfer.TransferItem
import app.transfer.TransferStatus
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.models.jaldanex.FileSyncProgress

data class UploadProgressItem(
    val value: TransferItem,
    val progress: Int = value.progress,
    val status: TransferStatus = value.status,
    val state: UploadState = UploadState.Ready
) {

    val id: String
        get() = value.id

    val targetPath: String
        get() = value.targetPath

    val originPath: String
        get() = value.originPath

    val fileSize: Long
        get() = value.fileSize

    val title: String
        get() = value.targetPath.getFilenameFromPath()

    companion object Helper {
        // Buckets items by progress: 0 or below is not started, 1 to 99 is in progress and 100 is
        // completed. ERROR status is counted separately, and such an item also stays in its
        // progress bucket.
        fun calculate(items: List<UploadProgressItem>): FileSyncProgress {
            val notStarted = items.filter { it.progress <= 0 }
            val inProgress = items.filter { it.progress in (1..99) }
            val completed = items.filter { it.progress == 100 }
            val invalid = items.filter { it.status == TransferStatus.ERROR }

            // The percentage is completed bytes plus the uploaded share of in-progress bytes, over
            // all bucketed bytes. Two 100-byte files at 50 and 100 give (100 + 50) / 200 = 75. An
            // empty list gives NaN, which toInt turns into 0.
            val completedTransfer = (calculateSize(completed) + calculateCurrentlyUploadedSize(inProgress)) / calculateSize(
                notStarted + inProgress + completed
            ).toDouble() * 100

            val pendingTransferSizeBytes =
                calculateSize(inProgress) - calculateCurrentlyUploadedSize(inProgress) + calculateSize(
                    notStarted
                )
            val pendingTransferMB = pendingTransferSizeBytes / (1024F * 1024F)

            return FileSyncProgress(
                progress = completedTransfer.toInt(),
                filesSuccess = completed.size,
                filesLeft = notStarted.size + inProgress.size,
                filesErrored = invalid.size,
                sizeLeft = pendingTransferMB
            )
        }

        private fun calculateCurrentlyUploadedSize(data: List<UploadProgressItem>): Long {
            return data.sumOf { calculateProcessedSize(it) }
        }

        private fun calculateSize(data: List<UploadProgressItem>): Long {
            return data.sumOf { it.fileSize }
        }

        private fun calculateProcessedSize(data: UploadProgressItem): Long {
            // Integer math truncates, so 33 percent of 10 bytes counts as 330 / 100 = 3.
            return data.let { (it.progress * it.fileSize) / 100 }
        }
    }
}
