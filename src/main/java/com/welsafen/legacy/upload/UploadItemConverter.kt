/*
 * Wraps each JaldaNex record as an UploadInfo holding its id and session id, always marked as not
 * a new upload. The object offers the same list mapping as the extension function.
 */
package com.welsafen.legacy.upload

import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.upload.db.UploadInfo

private fun JaldaNex.toItemInUpload(): UploadInfo = object : UploadInfo {
    override val id: String = this@toItemInUpload.id
    override val sessionId: String = this@toItemInUpload.sessionId
    override val isNewUpload: Boolean = false
}

internal fun List<JaldaNex>.toItemsInUpload() = map {
    it.toItemInUpload()
}

internal object UploadItemConverter {
    fun toItemsInUpload(items: List<JaldaNex>): List<UploadInfo> = items.toItemsInUpload()
}
