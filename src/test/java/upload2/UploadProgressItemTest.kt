/*
 * Checks the upload progress arithmetic on three hand-built transfer items, and checks the
 * UploadProgressData that each transfer command reports.
 */
package upload2

import app.transfer.TransferCommand
import app.transfer.TransferItem
import app.transfer.TransferStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** The totals the upload progress views show, and the progress data each command gives. */
class UploadProgressItemTest {

    /**
     * Builds a bare TransferItem in which only size, progress and status vary. Its id is derived
     * from the first two, for example 1000-50, and every other field is fixed.
     */
    private fun item(size: Long, progress: Int, status: TransferStatus) = object : TransferItem {
        override val id = "$size-$progress"
        override val entryId = ""
        override val userId = 1L
        override val userWorkgroupId = "acme"
        override val fileSize = size
        override val status = status
        override val errorMessage: String? = null
        override val progress = progress
        override val originPath = "/sdcard/a.txt"
        override val targetPath = "/Shared/a.txt"
        override val sessionId: String? = "s"
        override val conflictResolutionPath: String? = null
        override val lastModification = 0L
    }

    @Test
    fun totalsCountDoneLeftAndFailedFilesAndTheBytesStillToSend() {
        val items = listOf(
            item(1000, 100, TransferStatus.FINISHED),
            item(1000, 50, TransferStatus.UPLOADING),
            item(2 * 1024 * 1024, 0, TransferStatus.ERROR)
        ).toUploadProgressItem()
        val progress = UploadProgressItem.calculate(items)
        assertEquals(0, progress.progress)
        // One FINISHED item is the one success. The asserted two files left shows that both the
        // UPLOADING and the ERROR item count as left, and the ERROR item also counts as failed.
        assertEquals(1, progress.filesSuccess)
        assertEquals(2, progress.filesLeft)
        assertEquals(1, progress.filesErrored)
        assertEquals(2f, progress.sizeLeft, 0.001f)
    }

    @Test
    fun commandsGiveTheirItemsProgressAndStatus() {
        assertEquals(UploadProgressData("a", 40, TransferStatus.UPLOADING), TransferCommand.ProgressCommand("a", 40).buildData())
        assertEquals(UploadProgressData("a", 100, TransferStatus.FINISHED), TransferCommand.FinishCommand("a").buildData())
        assertEquals(UploadProgressData("a", 0, TransferStatus.CANCELED), TransferCommand.CancelCommand("a").buildData())
        // PauseCommand reports no progress of its own: it gives the shared default data rather
        // than data for item a.
        assertEquals(UploadProgressData.default, TransferCommand.PauseCommand("a").buildData())
    }
}
