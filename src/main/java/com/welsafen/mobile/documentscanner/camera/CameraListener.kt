/*
 * Callbacks through which Camera2Controller hands preview sizing, session creation, detected
 * corners and errors to its owner.
 */
package com.welsafen.mobile.documentscanner.camera

import android.util.Size

import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat

interface CameraListener {
    /**
     * Receives the chosen preview size from setupPreviewSize.
     */
    fun configureTransform(smallestSize: Size)
    fun createPreviewSession(previewSize: Size)
    fun newCorners(corners: List<PointFloat>, originalImageWidth: Int, originalImageHeight: Int)
    fun handleError(notFoundException: CameraError)
}
