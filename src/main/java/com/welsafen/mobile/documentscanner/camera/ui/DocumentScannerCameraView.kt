/*
 * Declares what the camera screen must give its presenter: a permission check, progress and error
 * display, corner overlay updates, gallery and crop navigation, and torch state display.
 */
package com.welsafen.mobile.documentscanner.camera.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.mobile.documentscanner.camera.CameraError
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem

interface DocumentScannerCameraView {
  fun checkPermissions(): Boolean
  fun openCropScreen(page: DocumentScannerPageItem)
  fun galleryPageResolved(page: DocumentScannerPageItem)
  fun updateOverlayView(corners: List<PointFloat>)
  fun showProgress()
  fun hideProgress()
  fun onError(message: Int)
  fun showCameraExceptionError(error: CameraError)
  fun openGallery(intent: Intent)
  fun getActivityContext(): AppCompatActivity
  /**
   * Receives the new torch state after toggleTorch has saved it.
   */
  fun toggleTorchState(boolean: Boolean)
}
