/*
 * Confirmation dialog for removing bookmarks, where the caller passes a list of strings and the
 * dialog uses only its size to pick a plural title and message. Confirming posts a fragment result
 * under REMOVE_BOOKMARKS that carries the don't-ask-again checkbox state, while cancelling posts
 * nothing. The positive button reaches onRemoveConfirmed through DialogClickDispatcher with
 * handler index 0.
 */
package com.welsafen.bookmarks

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.bookmarks.binding.RemoveAdditionalViewBinding
import bundle.ext.bundleOf
import com.welsafen.commons.ui.extra
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder

/**
 * Dialog used to notify users about bookmarks removal from the app.
 *
 */
class BookmarksRemoveDialog : DialogFragment() {
  companion object {

    private fun newInstance(bookmarks: List<String>): BookmarksRemoveDialog {
      return BookmarksRemoveDialog().apply {
        arguments = bundleOf(BOOKMARKS_EXTRA to bookmarks)
      }
    }

    fun show(fragmentManager: FragmentManager, bookmarks: List<String>) {
      newInstance(bookmarks).show(fragmentManager, TAG)
    }

    /**
     * Reads the checkbox from the lazily built binding, which onCreateDialog has already inflated
     * through setView.
     */
    @JvmStatic
    fun onRemoveConfirmed(dialog: BookmarksRemoveDialog, dialogInterface: DialogInterface, which: Int) {
      dialog.setFragmentResult(
        REMOVE_BOOKMARKS,
        bundleOf(
          DON_NOT_ASK_AGAIN to dialog.additionalContentBinding.checkboxDontAskAgain.isChecked,
        )
      )
    }

    const val REMOVE_BOOKMARKS = "BookmarksRemoveDialog.REMOVE_BOOKMARKS"
    const val DON_NOT_ASK_AGAIN = "BookmarksRemoveDialog.DON_NOT_ASK_AGAIN"

    private const val TAG = "BookmarksRemoveDialog.TAG"
  }

  /**
   * Uses the same key that newInstance stores the list under in the arguments.
   */
  private val bookmarks: List<String> by extra(BOOKMARKS_EXTRA)
  private val bookmarksCount: Int
    get() = bookmarks.size

  /**
   * For example, three strings give a count of 3, which both chooses the plural form and fills the
   * format argument.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?) =
    AlertDialogBuilder(requireContext(), StyleResources.WelsafenMaterial3Dialog)
      .setTitle(resources.getQuantityString(StringResources.remove_bookmarks, bookmarksCount, bookmarksCount))
      .setMessage(resources.getQuantityString(StringResources.remove_bookmarks_does_not_remove_folder, bookmarksCount, bookmarksCount))
      .setView(additionalContentBinding.root)
      .setNegativeButton(resources.getString(StringResources2.cancel), null)
      .setPositiveButton(resources.getString(StringResources2.dialog_remove), DialogClickDispatcher(this, 0))
      .create()

  /**
   * Lazy, so one binding serves both setView here and the checkbox read in onRemoveConfirmed.
   */
  private val additionalContentBinding: RemoveAdditionalViewBinding by lazy { RemoveAdditionalViewBinding.inflate(LayoutInflater.from(context)) }
}

private const val BOOKMARKS_EXTRA = "BookmarksRemoveDialog.BOOKMARKS_EXTRA"
