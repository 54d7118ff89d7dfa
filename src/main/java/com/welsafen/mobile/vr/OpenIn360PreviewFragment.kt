/*
 * Shows the presenter's bitmap in a video view. Once the view exists, it initializes the player
 * with its UI and loads the bitmap fetched from the hosting activity. It then forwards pause,
 * resume and destroy to the player.
 */
package com.welsafen.mobile.vr

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.VideoActivityBinding
import com.welsafen.mobile.R

class OpenIn360PreviewFragment : Fragment(R.layout.video_activity) {

    /**
     * onCreateView returns this binding's root, so the layout passed to the constructor is not the
     * one shown.
     */
    private val binding by lazy { VideoActivityBinding.inflate(layoutInflater) }
    private val openIn360PreviewHelper = OpenIn360PreviewHelper()

    private fun openPreview() {
        // Casts to the concrete activity, so this fragment only works when hosted there.
        val activity = activity as OpenIn360PreviewActivity

        binding.videoView.initialize(binding.videoUiInclude.videoUiView)
        binding.videoView.loadMedia(
            activity.getBitmap(),
            openIn360PreviewHelper.createDummyIntent()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        binding.videoView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.videoView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        openPreview()
    }

    companion object {
        @JvmStatic
        fun newInstance() = OpenIn360PreviewFragment()
    }

    interface BitmapProvider {
        fun getBitmap(): Bitmap
    }
}
