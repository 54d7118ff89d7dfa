/*
 * Matches a trash ResultItem back to the FileRow it refers to by path, and copies the fields
 * UndoDeleteHelper needs into a TrashItemInfo.
 */
package com.welsafen.mobile

import com.welsafen.commons.file.getParentPath
import com.welsafen.mobile.helpers.UndoDeleteHelper
import com.welsafen.mobile.model.FileRow
import trash.ResultItem

class TrashInfoResolver {
    fun getFileRow(toDelete: List<FileRow>, resultItem: ResultItem): FileRow? {
        toDelete.forEach { fileRow ->
            if (fileRow.path == resultItem.resource?.path) {
                // The first row with a matching path wins; if no row matches, the method returns
                // null.
                return fileRow
            }
        }
        return null
    }

    fun getTrashInfo(resultItem: ResultItem): UndoDeleteHelper.TrashItemInfo {
        val resource = resultItem.resource?.trashItem
        val resourceId = resource?.id
        // If there is no trash item, id, parentPath and name are null, deleteDate is 0 and isFile
        // is false.
        val deleteDate = resource?.deleteDate ?: 0L
        val isFile = resource?.type == "file"
        val parentPath = resource?.path?.getParentPath()
        val name = resource?.name
        return UndoDeleteHelper.TrashItemInfo(resourceId, deleteDate, isFile, parentPath, name)
    }
}
