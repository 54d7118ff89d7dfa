/*
 * Drives the crop screen. onResume asks the view to show the page image with the presenter as
 * listener. The view's callback to onImageLoaded then records the original and displayed sizes and
 * shows the adjusted corners. onProceedClicked reads the user's corners, maps them back through
 * CornerAdjuster, rebuilds the thumbnail and reports RESULT_OK. Both lateinit sizes are set only
 * in onImageLoaded, so proceeding before it runs throws.
 */
package com.welsafen.mobile.documentscanner.list.crop

import android.app.Activity
import android.graphics.BitmapFactory
import com.welsafen.mobile.documentscanner.ThumbnailGenerator
import com.welsafen.mobile.documentscanner.cornerdetection.CornerAdjuster
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.documentscanner.cornerdetection.Size2
import com.welsafen.mobile.documentscanner.cornerdetection.alignToMax
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.utils.ImageLoadedListener
import com.squareup.picasso.Picasso
import java.io.File

class CropPresenter(
        private val view: View2,
        private var item: DocumentScannerPageItem,
        private val cornersUtils: CornerAdjuster,
        private val documentScannerThumbnailManager: ThumbnailGenerator,
        private val picasso: Picasso,
        private val newThumbnail: Boolean,
        private val offset: Int
) : ImageLoadedListener {

    /**
     * Set from the item's dimensions, with width and height swapped for landscape items.
     */
    private lateinit var originalImageSize: Size2
    /**
     * Derived from originalImageSize against the image view size. Both corner conversions use it.
     */
    private lateinit var displayedImageSize: Size2

    override fun onImageLoaded() {
        // A landscape item of 4000 x 3000 is recorded as 3000 wide and 4000 high.
        originalImageSize = if (item.isLandscapeOriented()) {
            Size2(width = item.height, height = item.width)
        } else {
            Size2(width = item.width, height = item.height)
        }
        // This must come after originalImageSize is assigned, because getImageSize reads it.
        val imageViewSize = view.getImageViewSize()
        displayedImageSize = getImageSize(imageViewSize.height, imageViewSize.width)
        adjustCorners()
    }

    fun onResume() {
        view.showImage(item, this)
    }

    fun onProceedClicked() {
        // The view's corners are stored on the item first, because calculateToDefault receives the
        // whole item.
        item.corners = view.getCroppedCorners()
        item.corners = cornersUtils.calculateToDefault(item, displayedImageSize, originalImageSize, offset)
        // This runs after the conversion, so the thumbnail is cut with the converted corners.
        item.thumbnailPhotoPath = createThumbnail(item)
        view.onCropFinished(this.item, Activity.RESULT_OK)
    }

    private fun adjustCorners() {
        val corners = cornersUtils.adjustCorners(item, displayedImageSize, originalImageSize, offset)
        // The corners are shown before imageLoaded is signalled, both using the same displayed
        // size.
        view.showCorners(corners, displayedImageSize)
        view.imageLoaded(displayedImageSize)
    }

    fun getImageSize(imageViewHeight: Int, imageViewWidth: Int): Size2 {
        val displayImageSize = Size2(width = imageViewWidth, height = imageViewHeight)
        return originalImageSize.alignToMax(displayImageSize)
    }

    private fun createThumbnail(pageItem: DocumentScannerPageItem): String {
        // A new thumbnail gets a timestamp name. Otherwise the existing thumbnail's file name is
        // reused.
        val fileName = if (newThumbnail) {
            generateTimeStampFileName()
        } else {
            getFileNameFromPath(pageItem.thumbnailPhotoPath)
        }
        val bitmap = BitmapFactory.decodeFile(pageItem.originalPhotoPath)
        val thumbnailPath = documentScannerThumbnailManager.generateAndSaveThumbnail(bitmap, File(pageItem.originalPhotoPath), pageItem.corners, fileName)
        // Clears Picasso's cached copy so a file written at a reused path is not shown stale.
        picasso.invalidate(File(thumbnailPath))
        return thumbnailPath
    }

    private fun generateTimeStampFileName(): String {
        // Precision is whole seconds: 12345678 ms gives "12345.jpg", and two calls within one
        // second give the same name.
        return "${System.currentTimeMillis() / 1000}.jpg"
    }

    private fun getFileNameFromPath(thumbnailPhotoPath: String): String {
        return File(thumbnailPhotoPath).name
    }

    /**
     * The screen side of the presenter, which supplies view sizes and corners and receives images,
     * corners and the final result.
     */
    interface View2 {
        fun showImage(item: DocumentScannerPageItem, imageLoadedListener: ImageLoadedListener)
        fun getCroppedCorners(): List<PointFloat>
        fun onCropFinished(itemResult: DocumentScannerPageItem, resultCanceled: Int)
        fun showCorners(corners: List<PointFloat>, displayedImageSize: Size2)
        fun imageLoaded(displayImageSize: Size2)
        fun getImageViewSize(): Size2
    }
}
