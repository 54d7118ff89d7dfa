/*
 * Copies any UploadInfo's fields into a new RoomItem, even when it already is one.
 */
package com.welsafen.upload.db.room

import com.welsafen.upload.db.UploadInfo

fun UploadInfo.toRoom(): RoomItem {
    return RoomItem(id, sessionId, isNewUpload)
}
