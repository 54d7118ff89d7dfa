/*
 * Shows a placeholder page for a file that cannot be previewed, reading position, name, raw size
 * and MIME type from arguments built by newInstance. onViewCreated chooses between two messages.
 * The first is a too-large message with the file name and formatted size. The second is a generic
 * unable-to-preview message whose subtitle depends on whether third-party app access is allowed.
 * The open button is visible only when that access is allowed, and it hands the position to the
 * hosting activity's openWith.
 */
package com.welsafen.mobile.preview.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welsafen.commons.file.FileSizeFormatter
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.commons.ui.extra
import com.welsafen.mobile.R
import com.welsafen.mobile.api.services.PreviewService
import app.databinding.FragmentUnsupportedPreviewBinding
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.preview.ImagePagerViewController
import com.welsafen.mobile.utils.AppUtils.getSizeFromSearchSize
import com.welsafen.mobile.utils.AppUtils.isThirdPartyAppAccessAllowed
import com.welsafen.uicomponents.viewbinding.viewBinding

class UnsupportedPreviewFragment :
  Fragment(R.layout.fragment_unsupported_preview) {

  private val binding: FragmentUnsupportedPreviewBinding by viewBinding(FragmentUnsupportedPreviewBinding::bind)

  private val position: Int by extra(EXTRA_POSITION)
  private val name: String by extra(EXTRA_NAME)
  private val sizeRaw: Long by extra(EXTRA_SIZE_RAW)
  private val mimeType: String by extra(EXTRA_MIME_TYPE)

  /**
   * Returns a string resource id, not text, which the caller passes straight to setText.
   */
  private fun setUnsupportedPreviewFileSubtitle(): Int {
    return if (isThirdPartyAppAccessAllowed(requireContext())) {
      R.string.this_file_can_only_be_opened_in_external_app
    } else {
      R.string.admin_does_not_allow_third_party_app
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      // The size check comes first, so a file over the preview limit gets the too-large message
      // even when third-party access is blocked.
      if (PreviewService.isTooBigForPreview(name, sizeRaw, mimeType)) {
        textTitle.setText(R.string.file_is_too_large_to_preview)
        textSubtitle.setText(
          getString(
            R.string.file_name_and_size_subtitle,
            fileDisplayName(name),
            FileSizeFormatter.humanFriendlySize(requireContext(), sizeRaw)
          )
        )
      } else {
        textTitle.setText(R.string.unable_to_preview_file)
        textSubtitle.setText(setUnsupportedPreviewFileSubtitle())
      }

      nhPreviewNotSupportedOpen.isVisible =
        isThirdPartyAppAccessAllowed(requireContext())

      // The cast requires the host activity to implement ImagePagerViewController, or a click
      // throws ClassCastException.
      nhPreviewNotSupportedOpen.setOnClickListener {
        (requireActivity() as ImagePagerViewController).openWith(position)
      }
    }
  }

  companion object Factory {

    // Extras
    private const val EXTRA_POSITION: String = "EXTRA_POSITION"
    private const val EXTRA_NAME: String = "EXTRA_NAME"
    private const val EXTRA_MIME_TYPE: String = "EXTRA_MIME_TYPE"
    private const val EXTRA_SIZE_RAW: String = "EXTRA_SIZE_RAW"

    @JvmStatic
    fun newInstance(position: Int, row: FileRow) =
      UnsupportedPreviewFragment().apply {
        arguments = bundleOf(
          EXTRA_POSITION to position,
          EXTRA_NAME to row.name,
          EXTRA_MIME_TYPE to row.mimeType,
          EXTRA_SIZE_RAW to if (row.size != 0L) {
            row.size
          } else {
            getSizeFromSearchSize(row.searchSize)
          },
        )
      }
  }
}
