/*
 * Picasso extensions that load a scanned page's original or thumbnail file into an ImageView. Both
 * use one shared load path that fits the image inside the view and rotates it by the page
 * rotation. Only original loads pass a listener, notified on success.
 */
package com.welsafen.mobile.documentscanner.utils

import android.widget.ImageView
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File

fun Picasso.loadScannedPageOriginal(item: DocumentScannerPageItem, view: ImageView, callback: ImageLoadedListener) {
    load(this, File(item.originalPhotoPath), item, view, callback)
}

fun Picasso.loadScannedPageThumbnail(item: DocumentScannerPageItem, view: ImageView) {
    load(this, File(item.thumbnailPhotoPath), item, view)
}

/**
 * fit() defers the request until the view has been measured.
 */
private fun load(picasso: Picasso, file: File, item: DocumentScannerPageItem, view: ImageView, callback: ImageLoadedListener? = null) {
    picasso.load(file)
        .fit()
        .centerInside()
        .rotate(item.photoRotation)
        .into(view, object : Callback {
            override fun onSuccess() {
                callback?.onImageLoaded()
            }

            override fun onError(e: Exception) {

            }
        })
}
