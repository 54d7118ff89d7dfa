package upload2

import androidx.annotation.IntRange
import app.text.empty
import app.transfer.TransferStatus

/**
 * The 0..100 range is annotated only and not enforced, as the default shows.
 */
data class UploadProgressData(
    val id: String,
    @IntRange(from = 0, to = 100) val progress: Int,
    val status: TransferStatus,
) {
    companion object Factory {
        /**
         * Shared fallback for commands the mapper does not recognise.
         */
        val default = UploadProgressData(
            id = String.empty(),
            // negative number used only to represent no-value,
            // not the actual progress of transfer process
            progress = -1,
            status = TransferStatus.WAITING
        )
    }
}
