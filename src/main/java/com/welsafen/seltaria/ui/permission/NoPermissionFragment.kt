/*
 * Shows a one-button alert dialog saying that folder permission is missing, worded for either one
 * folder or several. The static show() picks the message string id and stores it in the fragment's
 * arguments. onCreateDialog reads that id back, so the chosen wording still applies when the
 * system recreates the dialog.
 */
package com.welsafen.seltaria.ui.permission

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dimens.StringIds
import app.dimens.StyleResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder

class NoPermissionFragment : DialogFragment() {
    companion object {

        fun show(fragmentManager: FragmentManager, multipleFolders: Boolean) {
            NoPermissionFragment().apply {
                arguments = Bundle().apply {
                    // The resolved resource id is stored instead of the boolean, so onCreateDialog
                    // can pass it straight to setMessage.
                    putInt(EXTRA_MESSAGE, multipleFolders.toMessageResId())
                }
            }.show(fragmentManager, TAG)
        }

        private fun Boolean.toMessageResId() =
            if (this) {
                StringIds.smart_upload_no_permission_for_multiple_folder_dialog_message
            } else {
                StringIds.smart_upload_no_permission_for_single_folder_dialog_message
            }

        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE_RES_ID"
        const val TAG = "NoPermissionFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // If the fragment was created without arguments, for example directly rather than through
        // show(), the single-folder wording is used.
        val messageResourceId = arguments?.getInt(EXTRA_MESSAGE)
            ?: StringIds.smart_upload_no_permission_for_single_folder_dialog_message
        return AlertDialogBuilder(requireContext(), StyleResources.LegacyMaterialDialogStyle)
            .setTitle(StringIds.smart_upload_no_permission_dialog_title)
            .setMessage(messageResourceId)
            .setPositiveButton(StringIds.ok) { di, _ -> di.dismiss() }
            .create()
    }
}
