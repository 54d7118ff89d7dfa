package app.logging

import cloud.galtavel.FileRow2

/**
 * Logs the end of a selection: SelectionManager calls logClose with the action that closed it, or
 * logCloseWithBack when the back button did. Items that are not file rows are left out of the log.
 */
class CloseLogger private constructor(
    private val onClose: (String, List<FileRow2>) -> Unit,
    private val onCloseWithBack: (List<FileRow2>) -> Unit
) {

    fun logClose(action: String, items: List<ItemDetails>) {
        onClose(action, items.filterIsInstance<FileRow2>())
    }

    fun logCloseWithBack(items: List<ItemDetails>) {
        onCloseWithBack(items.filterIsInstance<FileRow2>())
    }

    companion object Factory {
        fun create(
            onClose: (String, List<FileRow2>) -> Unit,
            onCloseWithBack: (List<FileRow2>) -> Unit
        ) = CloseLogger(onClose, onCloseWithBack)
    }
}
