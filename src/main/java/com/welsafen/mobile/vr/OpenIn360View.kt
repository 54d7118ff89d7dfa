/*
 * Callbacks from the presenter: show the loaded preview, or report failure.
 */
package com.welsafen.mobile.vr

interface OpenIn360View {
    fun openPreview()
    fun previewLoadFailure()
}
