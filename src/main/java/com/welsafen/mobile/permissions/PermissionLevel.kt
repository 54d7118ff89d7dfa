/*
 * Pairs each file permission level with string resources for its display name and its description.
 * The factory maps a file level back to its entry.
 */
package com.welsafen.mobile.permissions

import androidx.annotation.StringRes
import com.welsafen.commons.file.PermissionLevel as FilePermissionLevel
import com.welsafen.mobile.R

enum class PermissionLevel(val type: FilePermissionLevel,
                           @StringRes val nameResId: Int,
                           @StringRes val descriptionResId:Int){
    EDITOR(FilePermissionLevel.EDITOR, R.string.editor, R.string.desc_editor),
    FULL(FilePermissionLevel.FULL, R.string.full, R.string.desc_fill),
    OWNER(FilePermissionLevel.OWNER, R.string.owner, R.string.desc_owner),
    VIEWER_ONLY(FilePermissionLevel.VIEWER_ONLY, R.string.viewer_only, R.string.desc_viewer_only),
    VIEWER(FilePermissionLevel.VIEWER, R.string.viewer, R.string.desc_viewer),
    /**
     * REMOVE has an empty description, and the adapter builds its name itself. NAV has neither a
     * name nor a description.
     */
    REMOVE(FilePermissionLevel.REMOVE, R.string.remove, R.string.empty),
    NAV(FilePermissionLevel.NAV, R.string.empty, R.string.empty);

    companion object Factory {
        /**
         * Scans the entries in declaration order and returns the first whose type equals the
         * argument. It returns null when no entry maps to that level.
         */
        fun valueOfPermission(permission: FilePermissionLevel): PermissionLevel? {
            for (level in values()) {
                if (level.type == permission) {
                    return level
                }
            }
            return null
        }
    }
}
