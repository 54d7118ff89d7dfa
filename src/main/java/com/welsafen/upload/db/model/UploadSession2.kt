/*
 * Read-only view of an upload session's items, owner ids and optional network policy.
 */
package com.welsafen.upload.db.model

interface UploadSession2 {
    val id: String
    val uploadSource: String
    val startTimestamp: Long
    val items: List<UploadItem>
    val networkPolicy: NetworkPolicy?
    val userId: Long
    val userWorkgroupId: String

    companion object
}
