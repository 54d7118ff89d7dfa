/*
 * Notified by the scanned-page loader after an image loads successfully.
 */
package com.welsafen.mobile.documentscanner.utils

interface ImageLoadedListener {
    fun onImageLoaded()
}
