/*
 * Room table row for one upload, keyed by id and grouped by sessionId. As an UploadInfo it can be
 * returned directly through the shared upload interface.
 */
package com.welsafen.upload.db.room

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.welsafen.upload.db.UploadInfo

@Entity
class RoomItem(
    @PrimaryKey
    override val id: String,
    override val sessionId: String,
    override val isNewUpload: Boolean,
) : UploadInfo {
    override fun toString(): String {
        return "RoomItemInUpload(id='$id', sessionId='$sessionId', isNewUpload=$isNewUpload)"
    }
}
