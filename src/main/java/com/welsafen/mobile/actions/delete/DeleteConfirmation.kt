/*
 * Asks for delete confirmation only when the selection holds a folder or a shortcut; otherwise
 * onConfirmed runs at once with no dialog. The title and message depend on whether exactly one row
 * is selected, and the dialog is shown in the parent fragment's child fragment manager.
 */
package com.welsafen.mobile.actions.delete

import android.content.res.Resources
import androidx.fragment.app.Fragment
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.mobile.R
import com.welsafen.mobile.model.FileRow
import com.welsafen.uicomponents.dialog.SimpleBottomSheetDialog
import app.text.empty

fun SimpleBottomSheetDialog.Companion.deleteConfirmationDialog(
    parentFragment: Fragment,
    toDelete: List<FileRow>,
    onConfirmed: () -> Unit,
) {

    // Returns an empty string for a count of zero, so no shortcut note is appended; a count of 2
    // formats the plural with 2.
    fun getPlural(resources: Resources, res: Int, cnt: Int): String {
        return if (cnt == 0) {
            String.empty()
        } else resources.getQuantityString(res, cnt, cnt)
    }

    val contains = toDelete.any { it.isFolder || it.isShortcut }
    if (!contains) {
        onConfirmed()
        return
    }

    val (title, message) = with(parentFragment.resources) {
        // singleOrNull gives null for several rows, so they fall through to the multiple-item
        // branch; a single row reaching here is always a folder or shortcut, since plain files
        // returned early.
        val selection = toDelete.singleOrNull()
        when {
            selection?.isFolder == true -> getString(R.string.delete_folder_title) to
                getString(R.string.delete_folder_desc, fileDisplayName(selection.name))
            selection?.isShortcut == true -> getString(R.string.delete_shortcut_title) to
                getString(R.string.delete_shortcut_desc, fileDisplayName(selection.name))
            else -> {
                val title = getString(R.string.delete_multiple_title, toDelete.size)
                // For three rows including one shortcut, the message is the multiple-delete text
                // for 3 followed by the one-shortcut note.
                val count = toDelete.count { it.isShortcut }
                val message = getString(R.string.delete_multiple_desc, toDelete.size) +
                    getPlural(this, R.plurals.delete_shortcuts_note, count)
                title to message
            }
        }
    }

    invoke(parentFragment.childFragmentManager) {
        setTitle(title)
        setMessage(message)
        setNegativeBtnText(R.string.cancel)
        setPositiveBtnText(R.string.delete)
        setPositiveButton(parentFragment, onConfirmed)
    }.show(parentFragment.childFragmentManager, "SimpleBottomSheetDialog.TAG")
}
