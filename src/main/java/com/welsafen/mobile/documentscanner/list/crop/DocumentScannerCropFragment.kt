/*
 * Connects Android lifecycle and menu events to a CropPresenter and implements its View2 callbacks
 * for the crop screen of one page. onViewCreated builds the presenter from the fragment arguments,
 * and onResume asks it to start until the image has loaded. showImage, getImageViewSize and
 * showCorners render the page and its draggable corners. imageLoaded resizes the overlay and
 * enables the proceed action. The proceed item hands control back to the presenter, while
 * getCroppedCorners and onCropFinished expose the edited corners and forward the result to the
 * host activity.
 */
package com.welsafen.mobile.documentscanner.list.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.DocumentScannerCropBinding2
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.ThumbnailGenerator
import com.welsafen.mobile.documentscanner.cornerdetection.CornerAdjuster
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.documentscanner.cornerdetection.Size2
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import com.welsafen.mobile.documentscanner.utils.ImageLoadedListener
import com.welsafen.mobile.documentscanner.utils.loadScannedPageOriginal
import com.squareup.picasso.Picasso

class DocumentScannerCropFragment : Fragment(R.layout.fragment_document_scanner_crop), CropPresenter.View2 {

    companion object {
        private const val TAG_ITEM = "TAG_ITEM"
        private const val TAG_NEW_THUMBNAIL = "TAG-THUMBNAIL"

        @JvmStatic
        fun newInstance(items: DocumentScannerPageItem, newThumbnail: Boolean): DocumentScannerCropFragment =
                DocumentScannerCropFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(TAG_ITEM, items)
                        putBoolean(TAG_NEW_THUMBNAIL, newThumbnail)
                    }
                }
    }

    interface DocumentScannerCropFragmentInteractions {
        fun onCropFinished(item: DocumentScannerPageItem, result: Int)
    }

    private val binding by lazy { DocumentScannerCropBinding2.inflate(layoutInflater) }

    private lateinit var presenter: CropPresenter

    private val picasso: Picasso by lazy {
        WelsafenAppObj.getWelsafenAppObj(requireNotNull(activity).application).picassoNoEncryption()
    }

    /**
     * This is the extra room around the image in which the overlay may draw. With margins of 24px
     * and 8px, for example, the offset is 16, and any fraction is truncated by toInt.
     */
    private val offset by lazy {
        (resources.getDimension(R.dimen.document_scanner_crop_image_margin) -
                resources.getDimension(R.dimen.document_scanner_crop_overlay_margin)).toInt()
    }

    /**
     * Set only in imageLoaded, this flag gates the proceed menu item and stops onResume from
     * restarting the presenter once the page is shown.
     */
    private var isImageLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_document_scanner_crop, menu)
        // The item stays disabled until the image has loaded, and imageLoaded invalidates the menu
        // so this runs again with the flag set.
        menu.findItem(R.id.document_scanner_crop_proceed).isEnabled = isImageLoaded
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                ScannerEvents.createCropCancel().log()
                // Up navigation finishes without setting a result, so the caller receives the
                // default canceled code.
                activity?.finish()
                true
            }
            R.id.document_scanner_crop_proceed -> {
                ScannerEvents.createCropConfirm().log()
                presenter.onProceedClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are expected from newInstance, and a fragment created any other way fails
        // here.
        val args = arguments ?: throw RuntimeException("argument cannot be null")
        val item = args.getSerializable(TAG_ITEM) as DocumentScannerPageItem
        val newThumbnail = args.getBoolean(TAG_NEW_THUMBNAIL)
        val thumbnailGenerator = ThumbnailGenerator(CacheManager())
        presenter = CropPresenter(
            view = this,
            item = item,
            cornersUtils = CornerAdjuster(),
            documentScannerThumbnailManager = thumbnailGenerator,
            picasso = picasso,
            newThumbnail = newThumbnail,
            offset = offset,
        )
    }

    override fun onResume() {
        super.onResume()
        // If loading was interrupted because onStop cancelled the Picasso request, the flag stays
        // false and the presenter is asked again on the next resume.
        if (!isImageLoaded) {
            presenter.onResume()
        }
    }

    override fun getCroppedCorners(): List<PointFloat> = binding.shapeOverlayWithPointsView.getCroppedCorners()

    override fun showImage(item: DocumentScannerPageItem, callback: ImageLoadedListener) {
        picasso.loadScannedPageOriginal(
            item = item,
            view = binding.documentScannerCropImage,
            callback = callback
        )
    }

    override fun getImageViewSize(): Size2 =
        Size2(width = binding.documentScannerCropImage.width, height = binding.documentScannerCropImage.height)

    override fun showCorners(points: List<PointFloat>, screenSize: Size2) {
        with(binding.shapeOverlayWithPointsView) {
            // The overlay receives the same offset that enlarged it in setupLayouts.
            setNewCoordinates(points, screenSize, offset)
        }
    }

    /**
     * The host activity must implement DocumentScannerCropFragmentInteractions, or this cast
     * throws ClassCastException.
     */
    override fun onCropFinished(item: DocumentScannerPageItem, result: Int) =
        (activity as DocumentScannerCropFragmentInteractions).onCropFinished(item, result)

    override fun onStop() {
        super.onStop()
        // Cancels any pending load into the ImageView so that Picasso delivers nothing to a
        // stopped screen.
        picasso.cancelRequest(binding.documentScannerCropImage)
    }

    /**
     * The overlay is sized first, and then the flag is set and the menu rebuilt so that proceed
     * becomes enabled.
     */
    override fun imageLoaded(newSize: Size2) {
        setupLayouts(newSize)
        isImageLoaded = true
        activity?.invalidateOptionsMenu()
    }

    private fun setupLayouts(newSize: Size2) {
        with(binding.shapeOverlayWithPointsView) {
            // The overlay extends offset pixels past each image edge, so a 1000x1400 image with an
            // offset of 16 gives a 1032x1432 overlay.
            layoutParams.width = newSize.width + 2 * offset
            layoutParams.height = newSize.height + 2 * offset
        }
    }
}
