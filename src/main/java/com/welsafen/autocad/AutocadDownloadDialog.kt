/*
 * Asks the user whether to download the AutoCAD preview package, showing its size and a cancel
 * label that depends on whether a later reminder is offered. Info travels in the fragment
 * arguments. The choice is posted back through the fragment result API under REQUEST_KEY as a
 * Boolean: true for download, false for decline.
 */
package com.welsafen.autocad

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import bundle.ext.bundleOf
import com.welsafen.commons.file.FileSizeFormatter
import com.welsafen.commons.ui.extra
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import listing.DialogAutocadInstallBinding
import java.io.Serializable

internal class AutocadDownloadDialog : DialogFragment() {

  /**
   * Back presses and outside taps cannot close the dialog, so it only ends through a button that
   * posts a result.
   */
  init {
    isCancelable = false
  }

  private val info by extra<Info>(INFO)
  /**
   * Built once per dialog instance from the fragment's context, so it is only valid after
   * attachment.
   */
  private val additionalContentView by lazy {
    DialogAutocadInstallBinding.inflate(LayoutInflater.from(context)).apply {
      text.text = FileSizeFormatter.humanFriendlySize(info.packageSize)
    }.root
  }

  /**
   * Only the label changes; both variants post false.
   */
  private fun provideCancelText() =
      if (info.shouldShowRemindLater) R.string.remind_later_text else R.string.no_thanks_text

  private fun setResult(result: Boolean) {
    setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SHOULD_DOWNLOAD to result))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
    return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogCenteredStyle)
        .setIcon(R.drawable.ic_asset_download)
        .setTitle(R.string.autocad_preview_question)
        .setMessage(R.string.autocad_preview_description)
        .setView(additionalContentView)
        .setPositiveButton(R.string.download) { _, _ ->
          setResult(true)
        }
        .setNegativeButton(provideCancelText()) { _, _ ->
          setResult(false)
        }
        .create()
  }

  /**
   * Serializable so it can sit in the arguments bundle and be restored when the fragment is
   * recreated.
   */
  internal data class Info(
      val shouldShowRemindLater: Boolean,
      val packageSize: Long
  ) : Serializable

  companion object {
    private const val TAG = "AutocadDownloadDialog.TAG"
    internal const val REQUEST_KEY = "AutocadDownloadDialog.REQUEST_KEY"
    internal const val RESULT_SHOULD_DOWNLOAD = "AutocadDownloadDialog.RESULT_SHOULD_DOWNLOAD"
    private const val INFO = "AutocadDownloadDialog.INFO"

    /**
     * Passing Info through arguments rather than a constructor keeps it available after the
     * fragment manager recreates the dialog.
     */
    private fun newInstance(
        info: Info
    ) = AutocadDownloadDialog().apply { arguments = bundleOf(INFO to info) }

    fun show(
        fragmentManager: FragmentManager,
        info: Info
    ) = newInstance(info).show(fragmentManager, TAG)
  }
}
