/*
 * Builds sync records from upload progress items and splits record lists by state for the upload
 * callback. Each filter returns a new list that keeps the input order. processed tests progress
 * only, while error and canceled test fileSyncStatus.
 */
package com.welsafen.upload.ui

import com.welsafen.commons.file.getParentPath
import com.welsafen.commons.models.jaldanex.ConcreteFileSyncRecord
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.upload.legacy.toFileSyncStatus
import com.welsafen.upload.legacy.toLegacyUploadStatusType
import com.welsafen.user.User2
import upload2.UploadProgressItem

internal object UploadItemMapper {

    fun canceled(items: List<JaldaNex>): List<JaldaNex> {
        val result = mutableListOf<JaldaNex>()
        items.forEach { item ->
            if (item.fileSyncStatus == FileSyncStatus.CANCELED) {
                result.add(item)
            }
        }
        return result
    }

    fun error(items: List<JaldaNex>): List<JaldaNex> {
        val result = mutableListOf<JaldaNex>()
        items.forEach { item ->
            if (item.fileSyncStatus == FileSyncStatus.ERRORED) {
                result.add(item)
            }
        }
        return result
    }

    fun processed(items: List<JaldaNex>): List<JaldaNex> {
        val result = mutableListOf<JaldaNex>()
        items.forEach { item ->
            if (item.currentProgress == 100) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * The parent path comes from targetPath, and the status passes through the legacy upload
     * status type. errorMessage and addedTimestamp are always null and 0, and name and domain come
     * from the user the caller looked up.
     */
    fun toSyncCommand(item: UploadProgressItem, user: User2): JaldaNex {
        return ConcreteFileSyncRecord(
            cloudParentPath = item.targetPath.getParentPath(),
            cloudFileName = item.title,
            cloudFullPath = item.targetPath,
            sizeInBytes = item.fileSize,
            currentProgress = item.progress,
            fileSyncStatus = item.status.toLegacyUploadStatusType().toFileSyncStatus(),
            databaseId = item.id,
            errorMessage = null,
            addedTimestamp = 0L,
            username = user.name,
            domain = user.domain,
        )
    }
}
