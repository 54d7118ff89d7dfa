/*
 * Extension helpers over FileRow. One finds a row by eid in a list, and the other copies a row's
 * fields into a DetailsItem.
 */
package com.welsafen.mobile.details

import com.welsafen.mobile.model.FileRow
import app.details.DetailsItem

/**
 * Returns the first row whose eid equals the argument. With no match, including on an empty list,
 * it throws RuntimeException rather than returning null.
 */
fun List<FileRow>.findFileRow(eid: String): FileRow = find { it.eid == eid }
    ?: throw RuntimeException("FileRow not found")

/**
 * Field-by-field copy in which most is-prefixed flags drop the prefix, such as isLock to lock,
 * while the last three keep their names.
 */
internal fun FileRow.toDetailsItem(): DetailsItem {
    return DetailsItem(
        eid = eid,
        previewLocalRevEid = previewLocalRevEid,
        cloudId = cloudId,
        name = name,
        owner = owner,
        mimeType = mimeType,
        path = path,
        permission = permission,
        local = local,
        actionPermission = actionPermission,
        image = isImage,
        video = isVideo,
        folder = isFolder,
        file = isFile,
        serverTimestamp = serverTimestamp,
        localTimestamp = localTimestamp,
        size = size,
        searchSize = searchSize,
        notesCount = notesCount,
        versionsCount = versionsCount,
        lockCollaboration = lockCollaboration,
        lock = isLock,
        thumbnailUrl = thumbnailUrl,
        isDocumentRoomFolder = isDocumentRoomFolder,
        isProjectFolder = isProjectFolder,
        isViewerOnlyPermission = isViewerOnlyPermission
    )
}
