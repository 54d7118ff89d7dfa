/*
 * Models file lock state; isLocked is false only for Unlocked and true for CollaborationLock.
 */
package com.welsafen.listing.model

sealed class FileLock(val isLocked: Boolean) {
    object Unlocked : FileLock(false)
    class CollaborationLock(
        val collaboration: String,
        val lockCreatedTimestamp: Long,
        val lockExpiresTimestamp: Long,
    ) : FileLock(true)
}
