/*
 * Asks the user to confirm unmarking a project and shows progress while the request runs. It reads
 * the same ProjectSettingsViewModel as its host activity, naming the root folder in the message
 * and calling unMark on confirm. After the dialog is shown, it watches isUnmarkProgress to lock
 * the dialog and hide both buttons, and it dismisses itself on any unmarkResult, leaving the
 * activity to react to the outcome.
 */
package com.welsafen.project.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ids.ResourceIds
import app.ids.StringIds
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UnmarkDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "UnmarkDialogFragment"

        /**
         * Each call creates a new dialog instance and adds it under TAG.
         */
        fun show(fragmentManager: FragmentManager) {
            UnmarkDialogFragment().show(fragmentManager, TAG)
        }
    }

    /**
     * Scoped to the activity, so it resolves the instance the activity created with projectId
     * instead of building a new one.
     */
    private val viewModel: ProjectSettingsViewModel by sharedViewModel(owner ={ requireActivity()})

    /**
     * Starts GONE as the dialog's custom view, and only isUnmarkProgress makes it visible.
     */
    private val progressView: ProgressBar by lazy {
        ProgressBar(requireContext()).apply {
            id = ResourceIds.progress_view
            visibility = View.GONE
        }
    }

    /**
     * getButton returns the positive button only after the dialog is shown, so its real listener
     * is attached in the show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringIds.project_settings_unmark)
            .setMessage(getString(StringIds.project_settings_unmark_description, viewModel.rootFolderName))
            .setView(progressView)
            .setNegativeButton(StringIds.cancel, this::onCancelClick)
            .setPositiveButton(StringIds.project_settings_unmark_confirm, null)
            .create()
            .also { dialog ->
                dialog.setOnShowListener {
                    //This is needed to not close dialog after "unmark" button clicked
                    onDialogShown(dialog)
                }
            }

        return alertDialog
    }

    private fun onDialogShown(alertDialog: AlertDialog) {
        // Lets the custom panel collapse so the GONE progress bar leaves no empty space.
        alertDialog.findViewById<View>(ResourceIds.customPanel)
            ?.minimumHeight = 0

        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener(this::onUnmarkConfirmClick)

        // While in progress, back and outside touches cannot cancel the dialog and neither button
        // is shown, so a second unMark cannot be requested.
        viewModel.isUnmarkProgress.collectWithLifecycle(this) { isInProgress ->
            progressView.isVisible = isInProgress

            alertDialog.setCancelable(!isInProgress)

            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).isVisible = !isInProgress

            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isVisible = !isInProgress
        }

        // Dismisses on either outcome, because the activity's own unmarkResult collector shows the
        // snackbar or finishes.
        viewModel.unmarkResult.collectWithLifecycle(this) {
            dismiss()
        }
    }

    private fun onUnmarkConfirmClick(view: View) {
        viewModel.unMark()
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dismiss()
    }
}
