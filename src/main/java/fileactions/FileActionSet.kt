/*
 * Groups the actions valid for files or for folders, so callers can strip unsupported entries from
 * a candidate action list.
 */
package fileactions

sealed class FileActionSet {

    abstract fun getAvailableActions(): List<MenuAction>

    // Returns the given actions that this set does not support
    fun filterToRemove(actualActions: List<MenuAction>): List<MenuAction> {
        // Rebuilds the available list for each element and keeps the input's order and duplicates.
        // Any MenuAction that is not a listed FileAction, such as an IntegrationMenuAction, is
        // always removed.
        return actualActions.filter { !(getAvailableActions().contains(it)) }
    }

    object FileActions : FileActionSet() {
        override fun getAvailableActions(): List<MenuAction> = listOf(
            FileAction.DELETE,
            FileAction.SEND,
            FileAction.COMMENTS,
            FileAction.PIN_TO_HOME_SCREEN,
            FileAction.EDIT,
            FileAction.RENAME,
            FileAction.COPY,
            FileAction.COPY_MOVE,
            FileAction.REMOVE,
            FileAction.VERSIONS,
            FileAction.FILE_DETAILS,
            FileAction.TO_FOLDER
        )
    }

    object FolderActions : FileActionSet() {
        override fun getAvailableActions(): List<MenuAction> = listOf(
            FileAction.DELETE,
            FileAction.PIN_TO_HOME_SCREEN,
            FileAction.RENAME,
            FileAction.COPY,
            FileAction.COPY_MOVE,
            FileAction.REMOVE,
            FileAction.VERSIONS,
        )
    }
}
