/*
 * Helpers on FileRow that pick folder icons and item types and decide which row indicators to
 * show. The document-room check comes before the project check, so a row with both flags counts as
 * a document room.
 */
package com.welsafen.mobile.model

import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory

val FileRow.folderIcon: Int
    get() = when {
        isDocumentRoomFolder -> FileIconDrawableFactory.documentRoomIcon
        isProjectFolder -> FileIconDrawableFactory.projectFolderIcon
        else -> FileIconDrawableFactory.folderIcon
    }

val FileRow.folderItemType: FileItemType
    get() {
        return when {
            isDocumentRoomFolder -> FileItemType.DOCUMENT_ROOM_FOLDER
            isProjectFolder -> FileItemType.PROJECT_FOLDER
            // isFile is tested only after both folder flags, so a row with those flags is never
            // reported as FILE.
            isFile -> FileItemType.FILE
            else -> FileItemType.FOLDER
        }
    }

/**
 * A null list or an empty list gives false.
 */
val List<FileRow>?.isAnyViewerOnlyPermission: Boolean
    get() = this?.any { it.isViewerOnlyPermission } ?: false

fun FileRow.shouldShowComments(): Boolean {
    return notesCount != 0 && !isShortcut
}

fun FileRow.shouldShowStandardUserAccessIndicator(isShortcut: Boolean): Boolean {
    return !isShortcut && isFolder && isStandardUserAccess
}

fun FileRow.shouldShowVersions(): Boolean {
    // A single version gives false; the indicator needs at least two.
    return versionsCount > 1
}
