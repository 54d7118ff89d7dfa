/*
 * Maps an item type to an icon resource. FILE, MULTIPLE and MIXED fall back to the plain folder
 * icon.
 */
package com.welsafen.mobile.model

import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory

val FileItemType.folderIconResource: Int
    get() = when (this) {
        FileItemType.DOCUMENT_ROOM_FOLDER -> FileIconDrawableFactory.documentRoomIcon
        FileItemType.PROJECT_FOLDER -> FileIconDrawableFactory.projectFolderIcon
        else -> FileIconDrawableFactory.folderIcon
    }
