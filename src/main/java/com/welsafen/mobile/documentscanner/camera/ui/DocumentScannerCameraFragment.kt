/*
 * Runs the document scanner camera screen. It builds the camera controller, gallery helper and
 * thumbnail generator, hands them to a presenter, and then serves as the view the presenter calls
 * back. Clicks, lifecycle events, texture surface callbacks and activity results flow to the
 * presenter, which answers with progress, errors, torch state and detected corners. A resolved
 * page ends the host activity with RESULT_OK, while cancel or an unsupported camera ends it with
 * RESULT_CANCELED.
 */
package com.welsafen.mobile.documentscanner.camera.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.camera.CameraError
import com.welsafen.mobile.documentscanner.camera.Camera2Controller
import com.welsafen.mobile.documentscanner.ImageOperations
import com.welsafen.mobile.documentscanner.ImagePickerHelper
import com.welsafen.mobile.documentscanner.ThumbnailGenerator
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.documentscanner.list.crop.DocumentScannerCropActivity
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import com.welsafen.mobile.documentscanner.list.utils.PhotoFileFactory
import com.welsafen.mobile.openfile.ToastEvent
import com.welsafen.uicomponents.SnackbarUtils
import app.databinding.DocumentScannerCameraBinding
import app.scanner.OrientationListener
import app.scanner.TorchPreferences
import app.scanner.setNewHeight
import app.permissions.PermissionsHelper
import app.errors2.UnsupportedDeviceException
import photo.PhotoRotator
import org.greenrobot.eventbus.EventBus

class DocumentScannerCameraFragment : Fragment(), DocumentScannerCameraView,
    OrientationListener.OrientationChangeListener {

  /**
   * Stays null when Camera2Controller rejects the device, because onViewCreated returns before
   * creating it; every call on it is therefore null-safe.
   */
  private var presenter: DocumentScannerCameraFragmentPresenter? = null
  /**
   * Inflated on first access and kept for the fragment's lifetime, so onCreateView always returns
   * this same root.
   */
  private val binding by lazy {
    DocumentScannerCameraBinding.inflate(layoutInflater)
  }

  private lateinit var orientationManager: OrientationListener

  /**
   * Read lazily in pixels from the dimension resource; reading it while detached from a context
   * throws.
   */
  private val minimumBarHeight by lazy {
    val context = this.context

    context?.resources?.getDimension(R.dimen.document_scanner_control_bar_height) ?:
      throw IllegalStateException("context can't be null")
  }

  private val progressDialog by lazy {
    ProgressDialog(activity)
  }

  /**
   * Shared by the cancel button and the unsupported-camera path.
   */
  private fun closeActivity() {
    val activity = activity ?: throw RuntimeException("activity cannot be null")
    activity.setResult(Activity.RESULT_CANCELED)
    activity.finish()
  }

  /**
   * The page item goes back to the caller under the camera-page-item-result extra.
   */
  private fun pageResolved(documentScannerPageItem: DocumentScannerPageItem) {
    requireActivity().run {
      setResult(
        Activity.RESULT_OK,
        Intent().apply {
          putExtra("camera-page-item-result", documentScannerPageItem)
        })
      finish()
    }
  }

  /**
   * Splits the space the preview leaves free evenly between the header and bottom bars, but only
   * when each half would exceed the minimum bar height. Example: parent 1600 px and texture 1200
   * px leave 400; with a 150 px minimum, 400 > 300, so each bar becomes 200 px. A 250 px gap
   * leaves the bars unchanged.
   */
  private fun setupHeightsAccordingToCameraView() {
    binding.run {
      val headerAndBottomOfCameraView = cameraViewParentLayout.height - autoFitTextureView.height

      if (headerAndBottomOfCameraView > minimumBarHeight * 2) {
        setNewHeight(cameraViewHeaderControl, headerAndBottomOfCameraView / 2)
        setNewHeight(cameraViewBottomControl, headerAndBottomOfCameraView / 2)
      }
    }
  }

  override fun checkPermissions(): Boolean {
    return PermissionsHelper.verifyPermission(this, 5)
  }

  override fun galleryPageResolved(documentScannerPageItem: DocumentScannerPageItem) {
    pageResolved(documentScannerPageItem)
  }

  override fun getActivityContext(): AppCompatActivity {
    return activity as AppCompatActivity
  }

  override fun hideProgress() {
    progressDialog.dismiss()
  }

  /**
   * Crop results (request 3) and gallery results (request 0) are handled by the presenter, not
   * here.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    presenter?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter?.onDestroy()
  }

  override fun onError(messageResId: Int) {
    SnackbarUtils.showMessage(binding.snackbarContainer, getString(messageResId))
  }

  /**
   * Counter-rotates the shutter and gallery icons so they stay upright; a 90 degree turn rotates
   * them by -90.
   */
  override fun onOrientationChange(screenOrientation: Int) {
    with(binding) {
      takePictureImageView.rotation = -screenOrientation.toFloat()
      lastGalleryPhoto.rotation = -screenOrientation.toFloat()
    }
  }

  override fun onResume() {
    super.onResume()

    // If the texture is not ready yet, the camera is not opened here; the presenter is the
    // texture's surfaceTextureListener and gets the later surface events.
    if (binding.autoFitTextureView.isAvailable) {
      presenter?.openCamera()
    }

    orientationManager.enable()
  }

  /**
   * The camera is released on stop rather than pause, so it stays open while the screen is only
   * partly covered.
   */
  override fun onStop() {
    super.onStop()
    orientationManager.disable()
    presenter?.closeCamera()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = requireActivity() as AppCompatActivity

    binding.run {
      // The bar heights depend on the texture's measured height, so they are recomputed after
      // every layout of that view.
      autoFitTextureView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        setupHeightsAccordingToCameraView()
      }
      cameraViewCancel.setOnClickListener { closeActivity() }
    }

    val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    val cacheManager = CacheManager()
    val sharedPreferences = TorchPreferences(activity)
    toggleTorchState(sharedPreferences.torchState)
    // This is assigned before any early return, so onResume and onStop always find it initialised;
    // the controller receives it as a constructor argument.
    orientationManager = OrientationListener(this, activity, SensorManager.SENSOR_DELAY_NORMAL)

    val cameraController: Camera2Controller

    try {
      // The texture may not be laid out yet, so this default size can be zero.
      cameraController = Camera2Controller(
        cameraManager = manager,
        cameraFacing = CameraCharacteristics.LENS_FACING_BACK,
        imageOperations = ImageOperations(),
        orientationManager = orientationManager,
        defaultSize = Size(binding.autoFitTextureView.width, binding.autoFitTextureView.height)
      )
    } catch (e: UnsupportedDeviceException) {
      // The screen closes at once, so the message is posted as a ToastEvent on the default
      // EventBus.
      EventBus.getDefault().post(ToastEvent(e.userMessage, "Camera2NotSuportted"))
      closeActivity()
      return
    }

    val photoFileFactory = PhotoFileFactory(activity, CacheManager())

    presenter =
            DocumentScannerCameraFragmentPresenter(
                view = this,
                textureView = binding.autoFitTextureView,
                defaultDisplay = activity.windowManager.defaultDisplay,
                imageFileNameGenerator = photoFileFactory,
                galleryHelper = ImagePickerHelper(
                  activity = activity,
                  cache = cacheManager,
                  rotator = PhotoRotator(),
                  nameGenerator = photoFileFactory,
                  mainScheduler = WelsafenAppObj.provideRx1MainThreadScheduler(),
                  ioScheduler = WelsafenAppObj.provideRx1IoScheduler()
                ),
                cacheManager = cacheManager,
                cameraHelper = cameraController,
                cameraSettingsStorage = sharedPreferences,
                documentScannerThumbnailManager = ThumbnailGenerator(
                  cacheManager = cacheManager
                )
            ).apply {
              // As a lifecycle observer, the presenter follows the fragment's lifecycle events on
              // its own.
              lifecycle.addObserver(this)
            }


    binding.autoFitTextureView.surfaceTextureListener = presenter
    presenter?.initializeOpenCV(context ?: throw NullPointerException("Context cannot be null"))


    binding.run {
      openGallery.setOnClickListener { presenter?.openGalleryClicked() }
      takePictureButton.setOnClickListener { presenter?.takePicture() }
      cameraViewFlash.setOnClickListener { presenter?.toggleTorch() }
      shapeOverlayView.setOnClickListener { presenter?.reFocus() }
    }
  }

  override fun openCropScreen(documentScannerPageItem: DocumentScannerPageItem) {
    val intent = DocumentScannerCropActivity.callingIntent(
      requireActivity(),
      documentScannerPageItem,
      newThumbnail = false
    )
    // The crop result comes back through onActivityResult to the presenter.
    startActivityForResult(intent, 3)
  }

  override fun openGallery(intent: Intent) {
    startActivityForResult(intent, 0)
  }

  override fun showCameraExceptionError(cameraException: CameraError) {
    // The retry action reopens the camera; the message is the same for every error.
    SnackbarUtils.showMessageWithAction(this@DocumentScannerCameraFragment, getString(R.string.document_scanner_camera_error), getString(R.string.retry)) { presenter?.openCamera() }
  }

  override fun showProgress() {
    // Posted to the UI thread so it also works when called from another thread. Cancelling the
    // dialog stops gallery resolving.
    requireActivity().runOnUiThread {
      progressDialog.apply {
        setMessage(getString(R.string.processing_file))
        isIndeterminate = true
        setCancelable(true)
        setOnCancelListener {
          presenter?.cancelGalleryResolving()
        }
        show()
      }
    }
  }

  override fun toggleTorchState(isOn: Boolean) {
    if (isOn) {
      binding.cameraViewFlash.setBackgroundResource(R.drawable.ic_flash_on_white_24dp)
    } else {
      binding.cameraViewFlash.setBackgroundResource(R.drawable.ic_flash_off_white_24dp)
    }
  }

  /**
   * Corners arrive already rescaled to the preview size; tapping the same overlay triggers
   * reFocus.
   */
  override fun updateOverlayView(rescaleCornersToPreviewSize: List<PointFloat>) {
    binding.shapeOverlayView.setNewCoordinates(rescaleCornersToPreviewSize)
  }
}
