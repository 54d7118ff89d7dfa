/*
 * Shows one version's preview image inside a pager, loading it only while its page is selected.
 * Selection launches a coroutine tied to the fragment's lifecycle; pausing or unselecting cancels
 * it, and a finished flag stops later selections from loading again. The load shows a spinner on
 * the main thread and fetches the bitmap on the IO dispatcher. It records a downloaded thumbnail
 * when auto sync is on, then swaps the spinner for either the image or an error view.
 */
package com.welsafen.mobile.versions.preview

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.api.model.FileDbUpdater
import com.welsafen.mobile.common.model.UserSettings
import com.welsafen.mobile.databinding.ItemPagerImageBinding
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.mobile.versions.VersionItem
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider
import com.welsafen.uicomponents.viewbinding.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

open class VersionImagePreviewFragment : VersionPreviewFragment(), KoinComponent {
    private val binding: ItemPagerImageBinding by viewBinding(ItemPagerImageBinding::bind)

    /**
     * Set once a load completes, whether or not a bitmap arrived, so a failed image is not retried
     * when the page is selected again.
     */
    var imageLoadingFinished = false

    private var job: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.item_pager_image, container, false)

    override fun onFragmentSelected() {
        // Launches only when nothing has finished yet and no job is running; a null job counts as
        // not running.
        if (!imageLoadingFinished && job?.isActive != true) {
            job = lifecycleScope.launch {
                loadImage()
            }
        }
    }

    override fun getPosition(): Int = requireArguments().getInt(EXTRA_POS)

    private suspend fun loadImage() = withContext(Dispatchers.Default) {
        withContext(Dispatchers.Main) {
            binding.previewProgress.show()
            binding.imagePreviewError.gone()
            binding.galleryName.gone()
        }
        val picasso = WelsafenAppObj.get(requireContext()).picasso()
        val eid = (dataManager.data[position] as VersionItem).entryId
        val thumbnailUrlProvider = get<ThumbnailUrlProvider>()
        val imageUri = thumbnailUrlProvider.getPreviewUrl(eid!!)
        val userSettings = UserSettings.get()

        // Any exception, including the null check on the returned bitmap, is logged and turned
        // into a null result.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                picasso.load(imageUri).get()!!
            }.onFailure { e ->
                Log.e("LoadImageTask", "error loading image", e)
            }.onSuccess {
                // Runs on the IO dispatcher before the UI update, and only for a successful load.
                updateRowHasLocalThumb(
                    userSettings,
                    eid!!
                )
            }.getOrNull()
        }
        withContext(Dispatchers.Main) {
            imageLoadingFinished = true
            binding.previewProgress.gone()
            binding.imagePreviewError.isVisible = result == null
            binding.galleryName.isVisible = result != null
            binding.galleryName.setImageBitmap(result)
        }
    }

    private fun updateRowHasLocalThumb(userSettings: UserSettings, eid: String) {
        if (!userSettings.autoSync) {
            return
        }
        FileDbUpdater.updateOnThumbDownload(
            AppUtils.getThumbLocalFile(eid, activity),
            dataManager.data[position] as VersionItem,
            dataManager.extraData.fileRow
        )
    }

    override fun onPause() {
        super.onPause()
        // Cancelling leaves the finished flag false, so the next selection starts a fresh load.
        job?.cancel()
    }

    override fun onFragmentUnselected() {
        job?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(pos: Int): VersionImagePreviewFragment = VersionImagePreviewFragment()
            .apply {
                // The position travels in the arguments bundle so getPosition can read it back
                // after the fragment is recreated.
                arguments = bundleOf(
                    EXTRA_POS to pos
                )
            }

        private const val EXTRA_POS = "pos"
    }
}
