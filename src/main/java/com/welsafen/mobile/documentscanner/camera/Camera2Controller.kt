/*
 * Runs a Camera2 camera that streams preview frames into a small 4:3 YUV reader for corner
 * detection and keeps a large 4:3 JPEG reader for stills. Construction picks the camera id by lens
 * facing and starts the background handler thread on which device callbacks, session callbacks,
 * frame listeners and requests run. The expected order is setCameraListener, setupPreviewSize,
 * then openCamera. onOpened then asks the listener for a preview session, and
 * createPreviewSession's onConfigured starts the repeating request and builds the
 * StillCaptureController that takePicture needs. takePicture pairs the still with its rotation and
 * with the latest detected corners rescaled to the still.
 */
package com.welsafen.mobile.documentscanner.camera

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface

import com.welsafen.mobile.documentscanner.ImageOperations
import com.welsafen.mobile.documentscanner.cornerdetection.CornerDetector
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.utils.CrashUtils
import app.errors2.UnsupportedDeviceException
import app.scanner.CameraSizeUtils
import app.scanner.CaptureSizeChooser
import app.scanner.OrientationListener
import rx.Observable
import rx.Single
import timber.log.Timber

class Camera2Controller(private val cameraManager: CameraManager,
                        private val cameraFacing: Int,
                        private val imageOperations: ImageOperations,
                        private val orientationManager: OrientationListener,
                        defaultSize: Size) {

    /**
     * Set from outside; until it is true, frames are acquired and closed but never run through
     * corner detection.
     */
    var isOpenCVInitialized: Boolean = false

    /**
     * Assigned only in onConfigured after the repeating request starts, so reFocus does nothing
     * before then.
     */
    private var cameraCaptureSession: CameraCaptureSession? = null
    private var cameraDevice: CameraDevice? = null
    /**
     * Created in createPreviewSession and shared by onConfigured and reFocus, so settings written
     * by one remain in the builder for the other.
     */
    private var captureRequestBuilder: CaptureRequest.Builder? = null
    /**
     * Keeps only sizes whose height/width is exactly 0.75, e.g. 4000x3000 and 1440x1080 pass while
     * 1920x1080 (0.5625) is dropped.
     */
    private val filterSizeFunction: (size: Size) -> Boolean = { size: Size ->
        val ratio = (size.height.toFloat()) / size.width
        ratio == 3f / 4f
    }

    /**
     * Sensor orientation in degrees, set in setupPreviewSize and used both by corner detection and
     * to rotate stills.
     */
    private var cameraOrientation: Int = 0
    private val cornerDetectionHelper = CornerDetector()
    private var previewSize = defaultSize
    /**
     * Size of the frame reader; setupPreviewSize must assign it before takePicture reads it, or
     * the lateinit access throws.
     */
    private lateinit var cameraPreviewSize: Size

    private lateinit var backgroundThread: HandlerThread
    private lateinit var backgroundHandler: Handler
    private lateinit var imageReader: ImageReader
    private var takePictureImageReader: ImageReader? = null
    private var takePictureHelper: StillCaptureController? = null
    /**
     * Volatile so a listener set or cleared by the public methods is seen by callbacks reading it
     * on the background thread.
     */
    @Volatile
    private var cameraListener: CameraListener? = null

    /**
     * Frames seen since the last detection; with the check below, detection runs on every 11th
     * frame.
     */
    private var frames = 0

    private lateinit var cameraCharacteristics: CameraCharacteristics
    private var cameraId = ""

    init {
        backgroundThread = HandlerThread("CameraBackgroundThread").apply {
            start()
        }
        backgroundHandler = Handler(backgroundThread.looper)
        // imageReaderListener is not initialized yet, so this placeholder reader gets no listener
        imageReader = setupNewImageReader(Size(1, 1))
        // cameraCharacteristics ends up holding the matching camera's data, or the last camera's
        // if none matches, in which case the constructor throws.
        for (id in cameraManager.cameraIdList) {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(id)
            val cameraDirection = cameraCharacteristics[CameraCharacteristics.LENS_FACING]
            if (cameraDirection != null) {
                if (cameraDirection == cameraFacing) {
                    cameraId = id
                    break
                }
            }
        }
        // Releases the reader and thread before throwing so a failed construction leaves nothing
        // running.
        if (cameraId.isEmpty()) {
            imageReader.close()
            backgroundThread.quitSafely()
            throw UnsupportedDeviceException()
        }
    }

    private val imageReaderListener = ImageReader.OnImageAvailableListener {
        if (it == null) {
            Timber.tag("CORNER_DETECTION").d("Skipping frame, image reader is null")
            return@OnImageAvailableListener
        }
        try {
            // Counted even for skipped frames, and only reset after a detection, so the first
            // detection fires on the first frame after OpenCV becomes ready.
            frames++
            val image = it.acquireLatestImage()
            if (image != null) {
                try {
                    if (isOpenCVInitialized && frames > 10) {
                        val cornersInfo = cornerDetectionHelper.newCameraFrame(image, true, cameraOrientation)
                        cameraListener?.newCorners(
                                corners = cornersInfo.cornersList,
                                originalImageWidth = cornersInfo.matWidth,
                                originalImageHeight = cornersInfo.matHeight)
                        frames = 0
                    }
                } finally {
                    // Closed in finally so the reader's buffer slot is freed even if detection
                    // throws.
                    image.close()
                }
            } else {
                Timber.tag("CORNER_DETECTION").d("Skipping frame, image is null")
            }
        } catch (e: IllegalStateException) {
            Timber.tag("CORNER_DETECTION").e(e, "Corner detection error")
        }
    }

    private val captureStateCallback = object : CameraCaptureSession.StateCallback() {
        override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
            // Shares the monitor with closeCamera, and a session whose device is not the current
            // one belongs to a closed or replaced camera, so it is closed unused.
            synchronized(this@Camera2Controller) {
                if (cameraCaptureSession.device != cameraDevice) {
                    cameraCaptureSession.close()
                    return
                }
                try {
                    getNonNullRequestBuilder().apply {
                        set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        cameraCaptureSession.setRepeatingRequest(build(), null, backgroundHandler)
                        this@Camera2Controller.cameraCaptureSession = cameraCaptureSession
                        // requireNotNull fails if openCamera did not create the JPEG reader first.
                        takePictureHelper = cameraDevice?.let {
                            StillCaptureController(it, cameraCaptureSession, requireNotNull(takePictureImageReader),
                                    imageReader, backgroundHandler)
                        } ?: error("camera must be created when session exists")
                    }
                } catch (exception: CameraAccessException) {
                    CrashUtils.logOrCrash(exception.message ?: exception.toString(),
                            false)
                }
            }
        }

        override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
            CrashUtils.logOrCrash("CameraCaptureSession onConfigureFailed",
                    false)
        }
    }

    /**
     * Throws until createPreviewSession has built the preview request.
     */
    private fun getNonNullRequestBuilder(): CaptureRequest.Builder {
        return captureRequestBuilder ?: throw IllegalStateException(
                "CaptureRequestBuilder must be created before creating CameraCaptureSession"
        )
    }

    fun setCameraListener(cameraListener: CameraListener) {
        this.cameraListener = cameraListener
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(cameraDevice: CameraDevice) {
            this@Camera2Controller.cameraDevice = cameraDevice
            // A missing listener here throws on the background thread, since no session could be
            // requested.
            this@Camera2Controller.cameraListener
                    ?.createPreviewSession(previewSize)
                    ?: error("camera listener can't be null")
        }

        // Clearing the field makes later createPreviewSession calls throw and makes onConfigured
        // reject late sessions.
        override fun onDisconnected(cameraDevice: CameraDevice) {
            cameraDevice.close()
            this@Camera2Controller.cameraDevice = null
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            // The raw error code is wrapped, logged through its message, and forwarded to the
            // listener.
            val errorMessage = CameraError("cameraNotFoundException", error)
            cameraDevice.close()
            this@Camera2Controller.cameraDevice = null
            CrashUtils.logOrCrash(errorMessage.codeToMessage(), false)
            cameraListener?.handleError(errorMessage)
                    ?: throw IllegalStateException("camera listener can't be null")
        }
    }

    /**
     * abortCaptures throws IllegalStateException on an already closed session, which is ignored;
     * the listener is cleared only when a session existed. imageReader stays closed until
     * setupPreviewSize makes a new one.
     */
    @Synchronized
    fun closeCamera() {
        cameraCaptureSession?.let {
            try {
                it.abortCaptures()
                it.close()
            } catch (e: IllegalStateException) {
            } finally {
                cameraListener = null
                cameraCaptureSession = null
            }
        }
        cameraDevice?.let {
            it.close()
            cameraDevice = null
        }
        imageReader.close()
        takePictureImageReader?.close()
    }

    @Throws(CameraAccessException::class)
    fun createPreviewSession(previewSurface: Surface) {
        val readerSurface = imageReader.surface
        cameraDevice
                ?.let {
                    // The preview request targets only the screen and frame reader, while the
                    // session also registers the JPEG surface so stills can target it later.
                    val builder = it.createCaptureRequest(
                            CameraDevice.TEMPLATE_PREVIEW
                    )
                    builder.addTarget(previewSurface)
                    builder.addTarget(readerSurface)
                    captureRequestBuilder = builder
                    it.createCaptureSession(listOf(previewSurface, readerSurface, requireNotNull(takePictureImageReader).surface),
                            captureStateCallback, backgroundHandler)
                }
                ?: throw IllegalStateException("camera device has to be created at this point")
    }

    fun onDestroy() {
        // Stops the handler thread after messages already due are handled.
        backgroundThread.quitSafely()
    }

    /**
     * The permission check is suppressed, so callers must hold the camera permission before
     * calling.
     */
    @SuppressLint("MissingPermission")
    @Throws(CameraAccessException::class)
    fun openCamera() {
        // A fresh JPEG reader is created before opening so it exists when the session is
        // configured.
        createTakePictureImageReader()
        try {
            cameraManager.openCamera(cameraId, stateCallback, backgroundHandler)
        } catch (notFoundException: CameraError) {
            cameraListener?.handleError(notFoundException)
                    ?: error("camera listener can't be null")
        }
    }

    fun reFocus() {
        val session = cameraCaptureSession ?: return
        // Switches to one-shot autofocus and fires both AF and AE precapture triggers in a single
        // capture; these values stay in the shared builder.
        getNonNullRequestBuilder().apply {
            set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
            set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
            set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            session.capture(build(), null, backgroundHandler)
        }
    }

    private fun setupNewImageReader(size: Size) : ImageReader {
        // Holds up to 10 YUV frames, and the listener runs on the background handler.
        return ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 10).apply {
            setOnImageAvailableListener(imageReaderListener, backgroundHandler)
        }
    }

    /**
     * Must run after setCameraListener, or it throws after the reader has already been replaced;
     * display height and width are passed in swapped order.
     */
    fun setupPreviewSize(previewWidth: Int, previewHeight: Int, displaySize: Point) {
        imageReader.close()
        CameraSizeUtils.getCaptureSize(cameraCharacteristics, CaptureSizeChooser()).also {
            val sensorOrientation = cameraCharacteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: 0
            val smallestAvailableSize = getSmallestSizeForCamera()
            cameraPreviewSize = smallestAvailableSize
            imageReader = setupNewImageReader(cameraPreviewSize)
            cameraOrientation = sensorOrientation
            previewSize = CameraSizeUtils.chooseOptimalSize(
                    cameraCharacteristics,
                    previewWidth, previewHeight,
                    displaySize.y, displaySize.x,
                    it
            )
            cameraListener?.configureTransform(previewSize)
                    ?: error("camera listener can't be null")
        }
    }

    private fun createTakePictureImageReader() {
        // last() throws NoSuchElementException when the camera offers no 4:3 JPEG size.
        val size = getBiggestSizeForCameraWithPreviewRatio()
        this.takePictureImageReader =
                ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 10)
    }

    /**
     * Uses the first 4:3 YUV size that CameraSizeUtils returns under a height limit of 500 for
     * this orientation, else the chooser's capture size.
     */
    private fun getSmallestSizeForCamera(): Size {
        val cameraSizes = getFilteredCameraSizes(ImageFormat.YUV_420_888)
        val fallback = CameraSizeUtils.getCaptureSize(cameraCharacteristics, CaptureSizeChooser())
        val sensorOrientation = cameraCharacteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: 0
        val sizesForMaximumHeight = CameraSizeUtils.getSizesForMaximumHeight(sizes = cameraSizes,
                sensorOrientation = sensorOrientation,
                maxHeight = 500)
        return if (sizesForMaximumHeight.isNotEmpty()) {
            sizesForMaximumHeight[0]
        } else {
            fallback
        }
    }

    /**
     * Ascending by longer side, so last() is the size with the longest side, the later one among
     * ties.
     */
    private fun getBiggestSizeForCameraWithPreviewRatio() = getFilteredCameraSizes(ImageFormat.JPEG)
            .sortedWith(SizeAreaComparator())
            .last()

    private fun getFilteredCameraSizes(imageFormat: Int): List<Size> {
        val sizes =
                cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                        ?.getOutputSizes(imageFormat)
        // getOutputSizes returns null for an unsupported format, which is treated as no sizes.
        return if (sizes != null) {
            val filteredSizes = ArrayList<Size>()
            for (size in sizes) {
                if (filterSizeFunction.invoke(size)) {
                    filteredSizes.add(size)
                }
            }
            filteredSizes
        } else {
            emptyList()
        }
    }

    fun takePicture(saveDiagnostics: Boolean): Single<Triple<Int, Bitmap, List<PointFloat>>> {
        // Detaches the frame listener so no detection runs during capture; it is not reattached
        // here.
        imageReader.setOnImageAvailableListener(null, backgroundHandler)
        // Throws immediately, not through the Single, when no session has been configured.
        return takePictureHelper
                ?.captureStillPicture(saveDiagnostics)
                ?.map {
                    val latestCorners = cornerDetectionHelper.getLatestCorners()
                    val smallerImageHeight = cameraPreviewSize.height

                    // The last detected corners come from frames of cameraPreviewSize and are
                    // rescaled from that height to the still's height.
                    val scaledCorners = cornerDetectionHelper.scaleCorners(
                            inputSize = smallerImageHeight.toFloat(),
                            factorSize = it.height.toFloat(),
                            toList = latestCorners)
                    val bitmap = imageOperations.convertImageToBitmap(it)
                    // Screen plus sensor rotation, wrapped once, e.g. 270 + 90 = 360 becomes 0 and
                    // 180 + 270 = 450 becomes 90.
                    var orientation = orientationManager.screenOrientation + cameraOrientation
                    if (orientation >= 360) {
                        orientation -= 360
                    }
                    // The image is closed only after the bitmap conversion.
                    it.close()
                    // Anything other than exactly four corners is returned as an empty list.
                    val corners = if (scaledCorners.size != 4) {
                        emptyList()
                    } else
                        scaledCorners
                    Triple(orientation, bitmap, corners)
                }
                ?: error("can't take picture without TakePictureHelper object created")
    }
}
