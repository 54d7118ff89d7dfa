/*
 * Drives the document scanner camera screen: it opens the camera once the preview texture is
 * available, sizes and transforms the preview, and sends detected corners to the view's overlay.
 * It also turns a captured frame or a picked gallery image into a DocumentScannerPageItem with a
 * saved thumbnail. Camera events arrive through CameraListener, and surface events arrive through
 * SurfaceTextureListener, where only availability does work of its own. Subscriptions are
 * registered with the inherited composite, and takePicture does nothing until openCVInitialized
 * has set the flag on cameraHelper.
 */
package com.welsafen.mobile.documentscanner.camera.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.TextureView
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.ThumbnailGenerator
import com.welsafen.mobile.documentscanner.ImagePickerHelper
import com.welsafen.mobile.documentscanner.camera.Camera2Controller
import com.welsafen.mobile.documentscanner.camera.CameraError
import com.welsafen.mobile.documentscanner.camera.CameraListener
import com.welsafen.mobile.documentscanner.camera.view.AutoFitTextureView
import com.welsafen.mobile.documentscanner.cornerdetection.CornerAdjuster
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.documentscanner.cornerdetection.rescalePoints
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.mobile.utils.LifecycleSubscriptionManager
import org.opencv.android.OpenCVLoader
import app.scanner.NoOpSurfaceTextureListener
import app.scanner.TorchPreferences
import timber.log.Timber
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions
import java.io.File
import java.util.Date

class DocumentScannerCameraFragmentPresenter(
  private val view: DocumentScannerCameraView,
  private val textureView: AutoFitTextureView,
  private val defaultDisplay: Display,
  private val imageFileNameGenerator: (Date) -> File,
  private val galleryHelper: ImagePickerHelper,
  private val cacheManager: CacheManager,
  private val cameraHelper: Camera2Controller,
  private val cameraSettingsStorage: TorchPreferences,
  private val documentScannerThumbnailManager: ThumbnailGenerator,
  private val observeOnScheduler: Scheduler = AndroidSchedulers.mainThread(),
  private val subscribeOnScheduler: Scheduler = Schedulers.io()
) : LifecycleSubscriptionManager(), TextureView.SurfaceTextureListener,
  CameraListener {
  /**
   * Set by onSurfaceTextureAvailable; createPreviewSession skips its work while this is still
   * null, so the preview can only start once the texture exists.
   */
  private var surfaceTexture: SurfaceTexture? = null
  /**
   * Receives the size-changed, destroyed and updated callbacks, which the presenter does not act
   * on itself.
   */
  private val surfaceTextureDelegate = NoOpSurfaceTextureListener
  /**
   * Keeps the latest gallery subscription so cancelGalleryResolving can stop it; it starts empty,
   * so cancelling before any pick has nothing to stop.
   */
  private var resolvePhotoSubscription: Subscription = Subscriptions.empty()

  // toggles torch and saves preference
  fun toggleTorch() {
    // Flips the stored flag and writes it back, so later captures read the new value, then tells
    // the view.
    val torchState = cameraSettingsStorage.torchState.not()
    cameraSettingsStorage.torchState = torchState
    view.toggleTorchState(torchState)
  }

  // hand the cropped page to the view
  private fun onCropFinished(result: DocumentScannerPageItem) {
    view.galleryPageResolved(result)
  }

  // open image picker
  fun openGalleryClicked() {
    view.openGallery(galleryHelper.getPickerIntent())
  }

  @SuppressLint("CheckResult")
  private fun resolveGalleryResult(resultCode: Int, data: Intent) {
    // picking photo from picker
    // ignore if cancelled
    if (Activity.RESULT_OK != resultCode) return

    // Decoding, corner creation and thumbnail writing run inside map, so any exception there,
    // including the one from image!! when decodeFile returns null, reaches the error callback.
    val photoObservable = galleryHelper.resolvePickedImage(data)
      .doOnSubscribe { view.showProgress() }
      .map { (modifiedChosenImagePath, torchState) ->

        // resolve image to bitmap
        val image = BitmapFactory.decodeFile(modifiedChosenImagePath)
        val imageSourceFile = File(modifiedChosenImagePath)
        // The corners come from CornerAdjuster using only the decoded bitmap, and the thumbnail is
        // drawn with them.
        val corners = CornerAdjuster.createCorners(image!!)

        val imageThumbnailPath = documentScannerThumbnailManager
          .generateAndSaveThumbnail(image, imageSourceFile, corners, imageSourceFile.name)
        DocumentScannerPageItem(
          imageSourceFile.absolutePath,
          image.height,
          image.width,
          CornerAdjuster.createCorners(image),
          imageThumbnailPath,
          torchState.toFloat()
        )
      }
    // The value from addToCompositeSubscription is stored here for cancelGalleryResolving.
    resolvePhotoSubscription =
        photoObservable.subscribe({ page ->
          ScannerEvents.createAddDocFromGallery().log()
          // The progress shown in doOnSubscribe is hidden on both the success path and the failure
          // path.
          view.galleryPageResolved(page)
          view.hideProgress()
        }, {
          view.hideProgress()
          view.onError(R.string.document_scanner_process_photo_error)
        })
        .addToCompositeSubscription()
  }

  fun cancelGalleryResolving() {
    resolvePhotoSubscription.unsubscribe()
  }

  private fun setupCameraPreviewSize() {
    // Fills a new Point with the display size through the method reference.
    val displaySize = Point().also(defaultDisplay::getSize)
    // Gives the helper both the texture view's current bounds and the screen bounds.
    cameraHelper.setupPreviewSize(
      textureView.width,
      textureView.height,
      displaySize
    )
  }

  fun closeCamera() {
    cameraHelper.closeCamera()
  }

  @SuppressLint("MissingPermission")
  fun openCamera() {
    try {
      // Without permissions nothing opens; the listener is set before openCamera so that callbacks
      // such as configureTransform reach this presenter.
      if (view.checkPermissions()) {
        cameraHelper.setCameraListener(this)
        setupCameraPreviewSize()
        cameraHelper.openCamera()
      }
    } catch (e: CameraAccessException) {
      AppUtils.logCrashlyticsException(e)
    }
  }

  /**
   * Keeps the surface for createPreviewSession before opening the camera.
   */
  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    surfaceTexture = surface
    openCamera()
  }

  override fun onSurfaceTextureSizeChanged(
    surface: SurfaceTexture,
    width: Int,
    height: Int
  ) {
    surfaceTextureDelegate.onSurfaceTextureSizeChanged(surface, width, height)
  }

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean =
    surfaceTextureDelegate.onSurfaceTextureDestroyed(surface)

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    surfaceTextureDelegate.onSurfaceTextureUpdated(surface)
  }

  class PhotoCaptureProcessor(
    private val presenter: DocumentScannerCameraFragmentPresenter
  ) : (Triple<Int, Bitmap, List<PointFloat>>) -> Single<Pair<DocumentScannerPageItem, Boolean>> {

    override fun invoke(
      capturePhotoData: Triple<Int, Bitmap, List<PointFloat>>
    ): Single<Pair<DocumentScannerPageItem, Boolean>> {
      // fromCallable defers saving until subscription; subscribeOn runs the work on the
      // presenter's subscribe scheduler (io by default), and observeOn delivers the result on the
      // main thread by default.
      return Single
        .fromCallable { createPageFromCapture(capturePhotoData, presenter) }
        .observeOn(presenter.observeOnScheduler)
        .subscribeOn(presenter.subscribeOnScheduler)
    }

    private fun createPageFromCapture(
      captureData: Triple<Int, Bitmap, List<PointFloat>>,
      presenter: DocumentScannerCameraFragmentPresenter
    ): Pair<DocumentScannerPageItem, Boolean> {
      val (torchState, maskedBitmap, corners) = captureData
      // Each capture gets a file named from the current time.
      val imageSourceFile = presenter.imageFileNameGenerator(Date())

      presenter.cacheManager.saveImageToCache(maskedBitmap, imageSourceFile)

      // An empty list means no corners were found; for example, with no corners, filledCorners
      // comes from the bitmap and isAutomaticCrop is false, so takePicture opens the crop screen.
      val filledCorners = if (corners.isEmpty()) {
        CornerAdjuster.createCorners(maskedBitmap)
      } else corners


      val isAutomaticCrop = corners.isNotEmpty()

      return Pair(
        DocumentScannerPageItem(
          imageSourceFile.absolutePath,
          maskedBitmap.height,
          maskedBitmap.width,
          filledCorners,
          presenter.documentScannerThumbnailManager
            .generateAndSaveThumbnail(maskedBitmap, imageSourceFile, filledCorners, imageSourceFile.name),
          torchState.toFloat()
        ), isAutomaticCrop
      )
    }
  }


  override fun handleError(cameraException: CameraError) {
    view.showCameraExceptionError(cameraException)
  }

  override fun configureTransform(previewSize: Size) {
    // Passes the preview's height first and its width second, then applies a transform that also
    // uses the current display rotation.
    textureView.setAspectRatio(previewSize.height, previewSize.width)
    textureView.configureTransform(previewSize, defaultDisplay.rotation)
  }

  override fun createPreviewSession(previewSize: Size) {
    try {
      // Sets the buffer size to the preview size before wrapping the texture in a Surface.
      surfaceTexture?.let {
        it.setDefaultBufferSize(previewSize.width, previewSize.height)
        val surface = Surface(it)
        cameraHelper.createPreviewSession(surface)
      }
    } catch (e: CameraAccessException) {
      AppUtils.logCrashlyticsException(e)
    }
  }

  override fun newCorners(
    corners: List<PointFloat>,
    imageReaderHeight: Int,
    imageReaderWidth: Int
  ) {
    // Corners arrive in image-reader coordinates; they are rescaled to the texture view, then
    // posted to the main thread.
    updateViewOnMainThread(
      rescaleCornersToPreviewSize(
        corners,
        imageReaderHeight,
        imageReaderWidth
      )
    )
  }

  fun rescaleCornersToPreviewSize(
    corners: List<PointFloat>,
    cornerHeight: Int,
    cornerWidth: Int
  ): List<PointFloat> {
    // Anything other than exactly four points yields an empty list, which clears the overlay.
    if (corners.size != 4) {
      return emptyList()
    }
    // Example: a 1080x1920 texture view and a 720x1280 reader give rw = 1080/720 = 1.5 and rh =
    // 1920/1280 = 1.5.
    val rh = textureView.height / cornerHeight.toFloat()
    val rw = textureView.width / cornerWidth.toFloat()
    return corners.rescalePoints(rw, rh)
  }

  fun updateViewOnMainThread(corners: List<PointFloat>) {
    // The overlay update is always scheduled on the Android main thread, whatever thread called.
    AndroidSchedulers.mainThread().createWorker().schedule {
      view.updateOverlayView(corners)
    }
  }

  fun initializeOpenCV(context: Context) {
    // initDebug loads the library bundled with the app. The OpenCV 4 library has no OpenCV
    // manager to fall back on, so without it corner detection stays off.
    if (!OpenCVLoader.initDebug()) {
      Timber.e("OpenCV library could not be loaded")
    } else {
      openCVInitialized()
    }
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Other request codes are ignored, as is request 0 with null data.
    when {
      // gallery from picker
      requestCode == 0 && data != null -> {
        resolveGalleryResult(resultCode, data)
      }
      // page returned from the crop screen
      requestCode == 3 -> {
        if (Activity.RESULT_OK == resultCode && data != null) {
          // Reads the page stored under that extra key and casts it to DocumentScannerPageItem.
          val page = data.getSerializableExtra("TAG_RESULT_DocumentScannerCropActivity")
          onCropFinished(page as DocumentScannerPageItem)
        }
      }
    }
  }

  fun openCVInitialized() {
    // This flag gates takePicture.
    cameraHelper.isOpenCVInitialized = true
  }

  fun reFocus() {
    cameraHelper.reFocus()
    ScannerEvents.createTapToFocus().log()
  }

  fun takePicture() {
    // Taps before OpenCV has loaded do nothing.
    if (!cameraHelper.isOpenCVInitialized) return

    ScannerEvents.startLoggingProcessingTime()
    val processAndSavePhoto = PhotoCaptureProcessor(this)

    // Passes the current torch preference to the capture; progress shows only after the capture
    // succeeds, and the page is then built by PhotoCaptureProcessor.
    cameraHelper.takePicture(cameraSettingsStorage.torchState)
      .doOnSuccess {
        view.showProgress()
      }.flatMap(processAndSavePhoto)
      .subscribe({ (page, shouldAutomaticTransitionToArrange) ->
        ScannerEvents.createScannedDocProcessing().log()
        // True when corners were detected: the page goes straight to the view; otherwise the user
        // must crop it.
        if (shouldAutomaticTransitionToArrange) {
          view.galleryPageResolved(page)
          ScannerEvents.createAddDocDetected().log()
        } else {
          view.openCropScreen(page)
          ScannerEvents.createCropStart("Add: Doc Not Detected").log()
        }
        view.hideProgress()
      }, {
        view.hideProgress()
        view.onError(R.string.document_scanner_process_photo_error)
        // After a failure the camera is reopened, subject to the same permission check.
        openCamera()
      }).addToCompositeSubscription()
  }

  fun onDestroy() {
    cameraHelper.onDestroy()
  }
}
