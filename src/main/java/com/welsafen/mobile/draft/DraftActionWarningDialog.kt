/*
 * Shows a confirmation dialog for one DraftAction and reports the user's choice through the
 * fragment result API. The action is stored in the fragment arguments, so it survives recreation,
 * and the action property reads it back. Confirming posts DRAFT_ACTION_RESULT carrying that same
 * action. Cancel closes the dialog with no result, and Learn more opens a web page. To receive the
 * confirmation, a caller registers a fragment result listener for DRAFT_ACTION_RESULT on the same
 * FragmentManager.
 */
package com.welsafen.mobile.draft

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.welsafen.analytics.events.DraftFolderEvents
import com.welsafen.commons.ui.extra
import com.welsafen.mobile.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DraftActionWarningDialog : DialogFragment() {

    companion object {
        private const val TAG = "DraftActionWarningDialog.TAG"
        const val DRAFT_ACTION_EXTRA = "DraftActionWarningDialog.DRAFT_ACTION_EXTRA"
        const val DRAFT_ACTION_RESULT = "DraftActionWarningDialog.DRAFT_ACTION_RESULT"

        fun show(fragmentManager: FragmentManager, action: DraftAction) {
            create(fragmentManager, action, recreated = false)
        }

        fun recreate(fragmentManager: FragmentManager) {
            // Does nothing when no dialog with TAG is attached; otherwise it reads the action
            // before dismissing, so the replacement shows the same one.
            find(fragmentManager)?.apply {
                val action = this.action
                dismiss()
                create(fragmentManager, action, recreated = true)
            }
        }

        private fun create(fragmentManager: FragmentManager, action: DraftAction, recreated: Boolean) {
            newInstance(action).show(fragmentManager, TAG)
            // Only log the first showing, not a recreation
            if (!recreated) {
                DraftFolderEvents.warningDialog().log()
            }
        }

        private fun find(fragmentManager: FragmentManager): DraftActionWarningDialog? {
            return fragmentManager
                .findFragmentByTag(TAG) as? DraftActionWarningDialog
        }

        /**
         * DraftAction is Serializable, which lets bundleOf store it in the arguments.
         */
        private fun newInstance(action: DraftAction): DraftActionWarningDialog {
            return DraftActionWarningDialog().apply {
                arguments = bundleOf(DRAFT_ACTION_EXTRA to action)
            }
        }
    }

    val action: DraftAction by extra(DRAFT_ACTION_EXTRA)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancel gets a null listener, so tapping it only dismisses the dialog and sends no
        // fragment result.
        return MaterialAlertDialogBuilder(requireContext(), R.style.WelsafenMaterial3Dialog_Center)
            .setIcon(R.drawable.ic_warning)
            .setTitle(R.string.warning)
            .setMessage(R.string.draft_warning)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(action.toText(), ::onActionClick)
            .setNeutralButton(R.string.learn_more, ::onLearnMoreClick)
            .create()
    }


    /**
     * The when is exhaustive over the sealed class, so a new DraftAction subtype must get a label
     * here before this compiles.
     */
    private fun DraftAction.toText(): Int {
        return when (this) {
            is DraftAction.Rename -> R.string.rename
            is DraftAction.Delete -> R.string.delete
            is DraftAction.Move -> R.string.move
        }
    }

    fun onLearnMoreClick(dialog: DialogInterface, which: Int) {
        startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(getString(R.string.draft_article_url))
            }
        )
    }

    /**
     * Hands the stored action back unchanged, so the listener can tell which operation to run from
     * its subtype.
     */
    fun onActionClick(dialog: DialogInterface, which: Int) {
        setFragmentResult(
            DRAFT_ACTION_RESULT,
            bundleOf(DRAFT_ACTION_EXTRA to action)
        )
    }

}
