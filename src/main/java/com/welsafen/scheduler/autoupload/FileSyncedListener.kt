package com.welsafen.scheduler.autoupload

/**
 * Callback invoked when a file has been synced.
 */
interface FileSyncedListener {
    /**
     * Takes no arguments, so a caller cannot tell which file was synced.
     */
    fun onFileSynced()
}
