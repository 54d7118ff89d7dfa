package app.scanner

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.util.Size

/**
 * Size choices of the scanner camera, read from the camera's stream configuration map.
 */
object CameraSizeUtils {

    /**
     * The JPEG size [chooser] picks; 4:3 640x480 when the camera lists none.
     */
    fun getCaptureSize(characteristics: CameraCharacteristics, chooser: CaptureSizeChooser): Size {
        val sizes = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            ?.getOutputSizes(ImageFormat.JPEG)?.toList().orEmpty()
        return chooser.choose(sizes) ?: Size(640, 480)
    }

    /**
     * The smallest preview size with the aspect ratio of [aspectRatio] that is at least as large as
     * the view and fits within the maximum; else the largest such size below the view; else the
     * first size offered.
     */
    fun chooseOptimalSize(
        characteristics: CameraCharacteristics,
        textureViewWidth: Int,
        textureViewHeight: Int,
        maxWidth: Int,
        maxHeight: Int,
        aspectRatio: Size,
    ): Size {
        val choices = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            ?.getOutputSizes(SurfaceTexture::class.java)?.toList().orEmpty()
        val sameRatio = choices.filter {
            it.width <= maxWidth && it.height <= maxHeight &&
                it.height.toLong() * aspectRatio.width == it.width.toLong() * aspectRatio.height
        }
        val bigEnough = sameRatio.filter { it.width >= textureViewWidth && it.height >= textureViewHeight }
        return bigEnough.minByOrNull { it.width.toLong() * it.height }
            ?: sameRatio.maxByOrNull { it.width.toLong() * it.height }
            ?: choices.firstOrNull()
            ?: aspectRatio
    }

    /**
     * The sizes whose height on screen stays within [maxHeight], largest first. With the sensor
     * turned by 90 or 270 degrees the width is the on-screen height.
     */
    fun getSizesForMaximumHeight(sizes: List<Size>, sensorOrientation: Int, maxHeight: Int): List<Size> {
        val rotated = sensorOrientation == 90 || sensorOrientation == 270
        return sizes.filter { (if (rotated) it.width else it.height) <= maxHeight }
            .sortedByDescending { it.width.toLong() * it.height }
    }
}
