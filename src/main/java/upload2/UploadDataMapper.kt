/*
 * Maps a transfer command to progress data: cancel gives 0, finish gives 100 and progress passes
 * its own value through. Any other command gives the default, whose progress is -1.
 */
package upload2

import app.transfer.TransferCommand
import app.transfer.TransferStatus

fun TransferCommand.buildData() = when {
    this is TransferCommand.CancelCommand ->
        UploadProgressData(id, 0, TransferStatus.CANCELED)

    this is TransferCommand.ProgressCommand ->
        UploadProgressData(id, progress, TransferStatus.UPLOADING)

    this is TransferCommand.FinishCommand ->
        UploadProgressData(id, 100, TransferStatus.FINISHED)

    else ->
        UploadProgressData.default
}
