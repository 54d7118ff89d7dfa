/*
 * Asks the user to confirm a rejection and reports the answer as a fragment result under
 * REQUEST_KEY: EXTRA_RESULT is true for the reject button and false for cancel. A show listener,
 * attached after create(), recolours the reject button once the dialog is on screen. Closing the
 * dialog with back or an outside tap sets no result.
 */
package com.welsafen.seltaria.ui.main.suggestions.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import res.ColorResources
import app.dimens.StringIds
import app.dimens.StyleResources

class RejectConfirmationDialog : DialogFragment() {

    companion object {
        /**
         * Both keys are also read by the result listener in SuggestionsMenuDialogFragment, so
         * renaming them here changes what that listener receives.
         */
        const val EXTRA_RESULT = "EXTRA_RESULT"
        const val REQUEST_KEY = "REQUEST_KEY"
        const val TAG = "RejectConfirmationDialog"

        fun show(fragmentManager: FragmentManager) {
            RejectConfirmationDialog().show(fragmentManager, TAG)
        }

        private fun colorRejectButton(dialogInterface: DialogInterface, dialog: RejectConfirmationDialog, alertDialog: AlertDialog) {
            // getButton only returns the button after the dialog is shown, which is why this runs
            // from the show listener rather than straight after create().
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(dialog.requireContext().getColor(ColorResources.red_6))
        }

        private fun rejectClick(dialog: RejectConfirmationDialog, dialogInterface: DialogInterface, which: Int) {
            // The result is set before dismiss so the listener receives it even though this dialog
            // is then removed.
            dialog.setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_RESULT to true))
            dialog.dismiss()
        }

        private fun cancelClick(dialog: RejectConfirmationDialog, dialogInterface: DialogInterface, which: Int) {
            dialog.setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_RESULT to false))
            dialog.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogBuilder(requireActivity(), StyleResources.LegacyMaterialDialogStyle)
                .setMessage(StringIds.smart_upload_reject_message)
                .setNegativeButton(StringIds.cancel) { dialogInterface, which ->
                    cancelClick(this, dialogInterface, which)
                }
                .setPositiveButton(StringIds.smart_upload_reject) { dialogInterface, which ->
                    rejectClick(this, dialogInterface, which)
                }
                .create()
                .apply {
                    // The listener is set on the created AlertDialog, not the builder, so it fires
                    // each time this dialog instance is shown.
                    setOnShowListener {
                        colorRejectButton(it, this@RejectConfirmationDialog, this)
                    }
                }
    }

}
