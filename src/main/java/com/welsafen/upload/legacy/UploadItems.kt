/*
 * Adapts legacy upload items to UploadInfo, one per item, keeping list order.
 */
package com.welsafen.upload.legacy

import com.welsafen.upload.db.UploadInfo

fun LegacyUploadItem.toItemInUpload(): UploadInfo = object : UploadInfo {
    override val id: String = this@toItemInUpload.id
    override val sessionId: String = this@toItemInUpload.sessionId
    // Every converted item is flagged as a new upload.
    override val isNewUpload: Boolean = true
}

fun List<LegacyUploadItem>.toItemsInUpload(): List<UploadInfo> {
    return map { it.toItemInUpload() }
}
