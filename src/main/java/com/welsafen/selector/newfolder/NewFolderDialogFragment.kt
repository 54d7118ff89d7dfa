/*
 * Dialog that asks for a new folder name and hands it to a view model bound to the target path.
 * Once the dialog is shown, it collects the view model's progress, input error and success
 * streams, and success posts a fragment result under REQUEST_KEY before dismissing. Callers open
 * it through show(), which supplies the path argument.
 */
package com.welsafen.selector.newfolder

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.resources11.StringResources
import app.resources11.StyleResources
import app.ui.binding2.NewFolderDialogBinding
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.showKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewFolderDialogFragment : DialogFragment() {

    /**
     * Read from the arguments that show() sets, which the fragment system restores after
     * recreation.
     */
    private val path by extra<String>(EXTRA_PATH)

    /**
     * The path is passed in as a constructor parameter, so the view model is tied to one target
     * folder.
     */
    private val viewModel: NewFolderViewModel by viewModel { parametersOf(path) }

    /**
     * Inflated once, and the same view is handed to the dialog builder and to onDialogShown.
     */
    private val binding by lazy { NewFolderDialogBinding.inflate(layoutInflater) }

    /**
     * The positive button gets a null listener here so it does not dismiss on click; onDialogShown
     * sets its real listener, and the dialog stays open while input is checked.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(requireContext(), StyleResources.WelsafenMaterial3Dialog)
        .setTitle(StringResources.create_new_folder)
        .setView(binding.root)
        .setNegativeButton(StringResources.cancel) { dialog, _ -> dialog.dismiss() }
        .setPositiveButton(StringResources.create, null)
        .create()
        .apply {
            // getButton only returns the buttons after the dialog is shown, so all wiring waits
            // for this callback.
            setOnShowListener {
                onDialogShown(this)
            }
        }

    private fun onDialogShown(dialog: AlertDialog) {
        with(binding) {
            with(viewModel) {
                // While work is running, both buttons are hidden and cancel is blocked, so the
                // request cannot be repeated or abandoned.
                isProgress.collectWithLifecycle(this@NewFolderDialogFragment) { inProgress ->
                    progressView.visibility = if (inProgress) View.VISIBLE else View.GONE
                    dialog.setCancelable(!inProgress)
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).visibility =
                        if (!inProgress) View.VISIBLE else View.GONE
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).visibility =
                        if (!inProgress) View.VISIBLE else View.GONE
                }

                inputErrorEvent.collectWithLifecycle(this@NewFolderDialogFragment) { errorText ->
                    inputLayout.error = errorText
                }

                // The result is set before dismiss() so the caller receives the folder name along
                // with EXTRA_RESULT set to true.
                successEvent.collectWithLifecycle(this@NewFolderDialogFragment) { folderName ->
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(
                            EXTRA_RESULT to true,
                            EXTRA_NEW_FOLDER_NAME to folderName
                        )
                    )
                    dismiss()
                }
            }

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                viewModel.onCreateClicked(textName.text.toString())
            }

            // The keyboard call is deferred by 100 ms so it runs after the dialog has been laid
            // out.
            textName.postDelayed({ textName.showKeyboard() }, 100)
        }
    }

    companion object {

        /**
         * Puts the path into the arguments before the fragment is shown, using TAG as the fragment
         * tag.
         */
        fun show(fragmentManager: FragmentManager, path: String) {
            NewFolderDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_PATH to path
                )
            }.show(fragmentManager, TAG)
        }

        private const val EXTRA_PATH = "NewFolderDialogFragment.EXTRA_PATH"

        const val TAG = "NewFolderDialogFragment.TAG"
        const val REQUEST_KEY = "NewFolderDialogFragment.REQUEST_KEY"

        const val EXTRA_RESULT = "NewFolderDialogFragment.EXTRA_RESULT"
        const val EXTRA_NEW_FOLDER_NAME = "NewFolderDialogFragment.EXTRA_NEW_FOLDER_NAME"
    }
}
