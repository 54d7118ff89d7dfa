/*
 * Converts both stored file-sync record types into LegacyUploadItem, taking the owner and
 * workgroup ids from the given user and turning byte counts into a whole percentage.
 */
package com.welsafen.legacy.upload

import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.JaldaNexCommand
import com.welsafen.upload.legacy.LegacyUploadItem
import com.welsafen.upload.legacy.toLegacyFileSyncType
import com.welsafen.upload.legacy.toLegacyUploadStatusType
import com.welsafen.user.User2

/**
 * Integer division truncates, so 250 of 1000 bytes gives 25 and 999 of 1000 gives 99. A size of
 * zero or less is reported as 100, so empty files show as complete and no division by zero occurs.
 */
private fun calculateProgress(fileProgressSize: Long, fileSize: Long): Int {
    return if (fileSize > 0) (100 * fileProgressSize / fileSize).toInt() else 100
}

/**
 * Arguments are positional, so their order must match the LegacyUploadItem constructor. Keep this
 * mapper and the JaldaNex one below in step.
 */
internal fun JaldaNexCommand.toLegacyUploadItem(user: User2) = LegacyUploadItem(
    id,
    sessionId,
    user.uid,
    user.workgroupId,
    name,
    sourcePath,
    destinationPath,
    fileSize,
    status.toLegacyUploadStatusType(),
    calculateProgress(fileProgressSize, fileSize),
    errorMessage,
    addedTimestamp,
    fileSyncType.toLegacyFileSyncType()
)

internal fun JaldaNex.toLegacyUploadItem(user: User2) = LegacyUploadItem(
    id,
    sessionId,
    user.uid,
    user.workgroupId,
    name,
    sourcePath,
    destinationPath,
    fileSize,
    status.toLegacyUploadStatusType(),
    calculateProgress(fileProgressSize, fileSize),
    errorMessage,
    addedTimestamp,
    fileSyncType.toLegacyFileSyncType()
)
