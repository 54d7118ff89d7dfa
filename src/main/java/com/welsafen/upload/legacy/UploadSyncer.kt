/*
 * Declares a suspendable sync that takes an optional name and a start callback.
 */
package com.welsafen.upload.legacy

interface UploadSyncer {
    suspend fun sync(uuid: String, folderId: String, name: String?, onSyncStart: () -> Unit)
}
