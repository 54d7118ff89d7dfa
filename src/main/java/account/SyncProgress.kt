/*
 * Serializable snapshot of a sync's progress, message, type and connection and waiting flags.
 */
package account

import java.io.Serializable

data class SyncProgress(
    val progress : Int,
    val message : String,
    val syncType: SyncType,
    val connected: Boolean,
    val waiting: Boolean,
)  : Serializable
