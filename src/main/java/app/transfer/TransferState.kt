/*
 * Pairs a transfer id with a measured speed value.
 */
package app.transfer

data class TransferState(
    val id: String,
    val speed: Double,
)
