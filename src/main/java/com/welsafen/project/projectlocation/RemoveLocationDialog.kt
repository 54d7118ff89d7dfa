/*
 * Confirmation dialog for removing a project's location, driven by a view model shared with its
 * host. The positive button's listener is attached in the show listener, so a tap calls
 * removeLocation rather than closing the dialog at once. While removeProgress emits true, a
 * progress bar appears, both buttons hide and the dialog cannot be cancelled. Any removeResult
 * emission dismisses it.
 */
package com.welsafen.project.projectlocation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.project.settings.ProjectComponent
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.ids.ResourceIds
import app.ids.StringIds
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RemoveLocationDialog : DialogFragment(), ProjectComponent {
    private val viewModel: ProjectLocationViewModel by sharedViewModel()

    /**
     * Built lazily so that requireContext is only called once the dialog is being created, and it
     * starts hidden until progress is reported.
     */
    private val progressView: ProgressBar by lazy {
        ProgressBar(requireContext()).apply {
            id = ResourceIds.progress_view
            isVisible = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialogBuilder(requireContext())
            .setTitle(StringIds.project_settings_remove_location)
            .setMessage(getString(StringIds.project_settings_remove_location_dialog_message, viewModel.projectName))
            .setView(progressView)
            .setNegativeButton(StringIds.cancel) { _, _ ->
                dismiss()
            }
            .setPositiveButton(StringIds.remove, null)
            .create()
        dialog.setOnShowListener {
            // Clears the custom panel's minimum height so the progress bar, which is usually
            // hidden, does not reserve extra space.
            dialog.findViewById<View>(ResourceIds.customPanel)?.minimumHeight = 0
            // Set after showing so that a click does not close the dialog before the removal is done
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                viewModel.removeLocation()
            }

            viewModel.removeProgress.collectWithLifecycle(this) { showProgress ->
                progressView.isVisible = showProgress
                // With cancelling blocked and the buttons hidden, the user cannot leave the dialog
                // or start a second removal while one is running.
                dialog.setCancelable(!showProgress)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isVisible = !showProgress
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isVisible = !showProgress
            }

            viewModel.removeResult.collectWithLifecycle(this) {
                dismiss()
            }
        }
        return dialog
    }

    companion object Contract {
        const val TAG = "RemoveDialogFragment"

        /**
         * Always uses the fixed TAG, so callers can look up the dialog in the fragment manager.
         */
        fun show(fragmentManager: FragmentManager) {
            RemoveLocationDialog().show(fragmentManager, TAG)
        }
    }
}
