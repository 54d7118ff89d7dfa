/*
 * Records one chunk's byte count, stamped by default with its creation time in epoch milliseconds.
 */
package app.transfer.model

import java.util.Calendar

data class TransferChunk(
    val bytesTransferred: Long,
    val completed: Long = Calendar.getInstance().timeInMillis
) {
    override fun toString(): String {
        return "Chunk(bytesTransferred=$bytesTransferred, completed=$completed)"
    }
}
