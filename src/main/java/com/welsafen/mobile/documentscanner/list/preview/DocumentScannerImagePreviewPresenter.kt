/*
 * Holds the page being previewed and turns user actions into view calls. The constructor shows the
 * image at once. Rotate changes the page and redraws it, crop opens the crop screen, and a
 * successful crop result replaces the page and redraws it. Back hands the current page to the view
 * to close.
 */
package com.welsafen.mobile.documentscanner.list.preview

import android.app.Activity
import android.content.Intent
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem

internal class DocumentScannerImagePreviewPresenter(
    private val view: DocumentScannerImagePreviewView,
    item: DocumentScannerPageItem,
) {
    /**
     * Only onCropFinished replaces this; the fragment reads it when saving state.
     */
    var item: DocumentScannerPageItem = item
        private set

    interface DocumentScannerImagePreviewView {
        fun closePreview(item: DocumentScannerPageItem)

        fun openCropScreen(item: DocumentScannerPageItem)

        fun showImage(item: DocumentScannerPageItem)
    }

    init {
        view.showImage(this.item)
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        // A cancelled crop or one with no data leaves the current page unchanged.
        if (requestCode == DocumentScannerImagePreviewFragment.CROP_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK &&
            intent != null
        ) {
            // This key must match the one the crop activity writes its result under.
            onCropFinished(intent.getSerializableExtra("TAG_RESULT_DocumentScannerCropActivity") as DocumentScannerPageItem)
        }
    }

    fun onBackPressed() {
        view.closePreview(item)
    }

    fun onCropFinished(resultItem: DocumentScannerPageItem) {
        this.item = resultItem
        view.showImage(resultItem)
    }

    fun onCropPressed() {
        view.openCropScreen(item)
    }

    fun onRotatePressed() {
        // The held page is rotated in place and the field is not reassigned, so showImage receives
        // the same object.
        item.rotate()
        view.showImage(item)
    }
}
