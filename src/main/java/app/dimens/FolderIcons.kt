/*
 * Chooses the folder icon resource for recent items and smart folders, giving the project-folder
 * icon when the entry's id equals its projectId.
 */
package app.dimens

import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.ui.main.recent.RecentItem
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory

fun RecentItem.FolderItem.getRecentFolderIcon(): Int =
    if (id == projectId) {
        FileIconDrawableFactory.projectFolderIcon
    } else {
        FileIconDrawableFactory.folderIcon
    }

/**
 * Same id-versus-projectId rule as for recent folders, applied to suggestion entries.
 */
fun SmartFolder.getSuggestionFolderIcon(): Int =
    if (id == projectId) {
        FileIconDrawableFactory.projectFolderIcon
    } else {
        FileIconDrawableFactory.folderIcon
    }
