/*
 * Shows a single-choice list of UploadOption values in an alert dialog and, when OK is pressed,
 * hands the chosen option back to the caller as a fragment result. Callers go through show, which
 * stores the options and the current choice in the fragment's arguments. onCreateDialog reads them
 * back through the extra delegates and tracks the clicked row in a local index. It publishes the
 * option under REQUEST_KEY with the key NEW_SELECTED.
 */
package com.welsafen.seltaria.ui.timeframe

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.welsafen.commons.ui.extra
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import uploadsummary.UploadOption
import app.dimens.StringIds

class TimeFrameDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Here items still means the UploadOption array property, because the local with the same
        // name is declared only on the next line. The start row is found by equality against
        // selected.
        var selectedIndex = items.indexOf(selected)
        val items = items.map { it.getOptionString(context) }.toTypedArray()

        return DialogBuilder(requireContext())
            .setTitle(StringIds.time_frame_dialog_title)
            .setSingleChoiceItems(items, selectedIndex) { _, which ->
                selectedIndex = which
            }
            .setNegativeButton(StringIds.cancel) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
            .setPositiveButton(StringIds.ok) { dialogInterface, _ ->
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(NEW_SELECTED to this@TimeFrameDialogFragment.items[selectedIndex]),
                )
                dialogInterface.dismiss()
            }
            .create()
    }

    companion object {
        private const val EXTRA_ITEMS = "EXTRA_ITEMS"
        private const val EXTRA_SELECTED = "EXTRA_SELECTED"

        const val TAG = "TimeFrameDialogFragment"
        const val REQUEST_KEY = "TimeFrameDialogFragment.REQUEST_KEY"
        const val NEW_SELECTED = "NEW_SELECTED"

        fun show(
            fragmentManager: FragmentManager,
            items: Array<UploadOption>,
            selected: UploadOption,
        ) {
            TimeFrameDialogFragment()
                .apply {
                    arguments = bundleOf(
                        EXTRA_ITEMS to items,
                        EXTRA_SELECTED to selected,
                    )
                }
                .show(fragmentManager, TAG)
        }
    }

    private val items by extra<Array<UploadOption>>(EXTRA_ITEMS)

    private val selected by extra<UploadOption>(EXTRA_SELECTED)
}
