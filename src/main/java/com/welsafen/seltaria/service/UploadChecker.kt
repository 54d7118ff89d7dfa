package com.welsafen.seltaria.service

/**
 * canUpload suspends, so it must be called from a coroutine.
 */
interface UploadChecker {
    /**
     * Checks if folder in cloud is ready to accept uploads.
     */
    suspend fun canUpload(folder: String): Boolean
}
