package com.welsafen.mobile.preview.shortcut

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.welsafen.commons.ui.extra
import com.welsafen.legacy.mark.offline.FileVersion
import com.welsafen.mobile.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Instances come from newInstance, which sets the required file version argument.
 */
class ShortcutOpenerDialog : DialogFragment() {

	/**
	 * The view model is activity-scoped, so its work outlives this fragment's recreation.
	 */
	private val viewModel by viewModel<ShortcutOpenerViewModel>(ownerProducer = { requireActivity() })
	private val fileVersion: FileVersion by extra(EXTRA_FILE_VERSION)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The work starts only on first creation. After recreation it is not started again.
		if (savedInstanceState == null) {
			viewModel.processFile(fileVersion)
		}
		// The dialog closes once processing ends, whether it finished or was cancelled. A
		// recreated dialog waits on the same job; a destroyed one is no longer added.
		viewModel.processJob?.invokeOnCompletion {
			if (isAdded) dismissAllowingStateLoss()
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = MaterialAlertDialogBuilder(requireContext())
			.setView(R.layout.view_progress_dialog)
		return builder.create()
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Any dismissal, including a user cancel, stops the processing; a recreation does not.
		if (activity?.isChangingConfigurations != true) viewModel.cancel()
	}

	companion object {

		const val TAG = "ShortcutOpenerDialog.TAG"

		private const val EXTRA_FILE_VERSION = "ShortcutOpenerDialog.EXTRA_FILE_VERSION"

		fun newInstance(fileVersion: FileVersion) = ShortcutOpenerDialog().apply {
			arguments = Bundle().apply {
				putSerializable(EXTRA_FILE_VERSION, fileVersion)
			}
		}

	}

}
