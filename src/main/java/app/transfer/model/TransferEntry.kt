/*
 * Groups a transfer's id and start time with its mutable chunk list.
 */
package app.transfer.model

data class TransferEntry (
    val id: String,
    val start: Long,
    val chunks: MutableList<TransferChunk> = mutableListOf()
)
