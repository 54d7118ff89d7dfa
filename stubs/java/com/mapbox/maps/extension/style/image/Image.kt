// Stand-in for the Mapbox Maps SDK's style extension (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.extension.style.image

import android.graphics.Bitmap

class ImageExtensionImpl(val imageId: String) {
    var bitmap: Bitmap? = null
        private set

    fun bitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }
}

fun image(imageId: String, block: ImageExtensionImpl.() -> Unit): ImageExtensionImpl = ImageExtensionImpl(imageId).apply(block)
