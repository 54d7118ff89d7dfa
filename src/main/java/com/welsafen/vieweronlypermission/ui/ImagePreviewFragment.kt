/*
 * Shows one image, whose URL comes from the fragment arguments, loading it with Picasso once the
 * view exists. Tapping the image toggles full screen through a controller from the host activity.
 * The load result switches the layout to a success or error state, and a failure is also reported
 * to the activity-scoped view model. Requests are tagged with the fragment and cancelled when its
 * view is destroyed.
 */
package com.welsafen.vieweronlypermission.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.images.ImageTransformations
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.vieweronlypermission.R
import com.welsafen.vieweronlypermission.databinding.FragmentImagePreviewBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import app.fullscreen.FullScreenController
import app.fullscreen.FullScreenHost
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ImagePreviewFragment :
  Fragment(R.layout.fragment_image_preview),
  KoinComponent {

  /**
   * Stays null when the activity is not a FullScreenHost, so taps on the preview do nothing.
   */
  private var controller: FullScreenController? = null
  private val binding: FragmentImagePreviewBinding by viewBinding(FragmentImagePreviewBinding::bind)
  private val viewModel: ImagePreviewViewModel by activityViewModel()
  private val picasso: Picasso by inject()
  private val path: String by extra(EXTRA_PATH)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupController()
    binding.preview.setOnClickListener {
      controller?.toggleFullScreen()
    }
    load(path)
  }

  /**
   * Tagging with this fragment lets onDestroyView cancel the request, so the callbacks never reach
   * a binding whose view is gone.
   */
  fun load(url: String) {
    picasso
      .load(url)
      .transform(ImageTransformations.getReduceTransformation())
      .tag(this)
      .into(binding.preview, object : Callback {
        override fun onSuccess() {
          successState()
        }

        override fun onError(e: Exception) {
          errorState()
          viewModel.emitFailure()
        }
      })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    picasso.cancelTag(this)
  }

  private fun setupController() {
    controller = (activity as? FullScreenHost)?.createFullScreenController()
  }

  /**
   * Hides the preview as well as the progress, so neither is visible after a failed load.
   */
  private fun errorState() = binding.apply {
    preview.gone()
    progress.gone()
  }

  private fun successState() = binding.apply {
    preview.show()
    progress.gone()
  }

  companion object Factory {
    private const val EXTRA_PATH = "com.welsafen.vieweronlypermission.ui.EXTRA_PATH"
    private const val LOAD_REQUEST_TAG = "LOAD_REQUEST_TAG"

    /**
     * Keeping the URL in arguments lets the path survive fragment recreation.
     */
    fun create(url: String): Fragment {
      return ImagePreviewFragment().apply {
        arguments = Bundle().apply {
          putString(EXTRA_PATH, url)
        }
      }
    }
  }
}
