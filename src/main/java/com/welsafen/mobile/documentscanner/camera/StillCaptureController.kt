/*
 * Takes one still picture on an already open camera session and returns the JPEG frame as an
 * RxJava 1 Single. The capture request is aimed at both readers with continuous-picture autofocus.
 * Subscribing triggers performStillCapture, and the Single succeeds with the first image the JPEG
 * reader reports.
 */
package com.welsafen.mobile.documentscanner.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import rx.Single

class StillCaptureController(
private val cameraDevice: CameraDevice,
private val captureSession: CameraCaptureSession,
private val jpegimageReader: ImageReader,
private val previewImageReader: ImageReader,
private val handler: Handler
) {

  fun captureStillPicture(forceFocus: Boolean): Single<Image> {
    val captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
      .apply {
        addTarget(jpegimageReader.surface)
        addTarget(previewImageReader.surface)
        set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
      }

    return createImageObservable(jpegimageReader)
      .doOnSubscribe {
        performStillCapture(captureBuilder)
      }
  }

  // Emits the next available image once, then detaches the listener.
  private fun createImageObservable(reader: ImageReader): Single<Image> {
    return Single.create { subscriber ->
      reader.setOnImageAvailableListener({
        reader.setOnImageAvailableListener(null, handler)
        subscriber.onSuccess(it.acquireNextImage())
      }, handler)
    }
  }

  /**
   * Stopping the repeating preview and aborting queued captures first makes the still request the
   * next one the session runs. No capture callback is passed, so the result arrives only through
   * the readers.
   */
  fun performStillCapture(captureBuilder: CaptureRequest.Builder) {
    captureSession.apply {
      stopRepeating()
      abortCaptures()
      capture(captureBuilder.build(), null, null)
    }
  }
}
