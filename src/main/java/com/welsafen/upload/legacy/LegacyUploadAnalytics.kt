/*
 * Declares upload analytics whose suspend calls can also be made from non-suspending code through
 * a blocking wrapper.
 */
package com.welsafen.upload.legacy

import com.welsafen.upload.db.UploadInfo
import kotlinx.coroutines.runBlocking

interface LegacyUploadAnalytics {
    // Blocking variant for callers that cannot suspend.
    fun legacySendFinishEvent(sessionId: String, newUpload: Boolean) {
        // Blocks the calling thread until the suspend call completes.
        runBlocking {
            sendFinishEvent(sessionId, newUpload)
        }
    }
    suspend fun sendFinishEvent(sessionId: String, newUpload: Boolean)
    suspend fun storeItems(items: List<UploadInfo>)
}
