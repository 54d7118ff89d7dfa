/*
 * Formats speed divided by 1000 to two decimals, and wraps transfer items as progress items.
 */
package upload2

import app.transfer.TransferItem
import app.transfer.TransferState

fun TransferState.speedInMB(): String {
    return String.format("%.2f", speed / 1000)
}

fun List<TransferItem>.toUploadProgressItem(): List<UploadProgressItem> {
    return map { UploadProgressItem(it) }
}
