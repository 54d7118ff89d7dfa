/*
 * Finds the four corners of a document-like shape in camera frames with OpenCV. newCameraFrame
 * converts a YUV Image to BGR, and findBestContoursForImage thresholds the hue, saturation and
 * value channels, gathers their contours, and tests the four largest by area as polygon
 * approximations. The first acceptable quadrilateral is passed to a shared ContourStabilizer, and
 * each rejected one before it is reported to that stabilizer. The stabilizer's state persists
 * across frames and is also read by getLatestCorners. The resulting points are either rotated for
 * the preview or returned with the frame's dimensions.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

import android.media.Image
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfInt
import org.opencv.core.MatOfInt4
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.imgproc.Imgproc

class CornerDetector {

    private val scannedDocumentShapeHelper = ContourStabilizer()

    private val cornerRotator = CornerRotator()

    /**
     * Helper function used to eliminate noise in preprocessed image
     */
    private fun adaptiveBinary(
        mat: Mat,
        adaptiveMethod: Int = Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
        thresholdType: Int = Imgproc.THRESH_BINARY_INV
    ): Mat {
        val result = Mat()
        // Gaussian-weighted 21x21 neighbourhoods with constant 1.8; with the inverted type, pixels
        // not above their local threshold become 255 and the rest 0.
        Imgproc.adaptiveThreshold(mat, result, 255.0, adaptiveMethod, thresholdType, 21, 1.8)
        return result
    }

    /**
     * Finds contures on input image
     */
    private fun findContours(mat: Mat): List<MatOfPoint> {
        val contours = ArrayList<MatOfPoint>()
        // RETR_CCOMP returns outer and hole contours alike, and CHAIN_APPROX_SIMPLE keeps only the
        // end points of straight runs; the hierarchy Mat is discarded.
        Imgproc.findContours(mat, contours, Mat(), Imgproc.RETR_CCOMP, Imgproc.CHAIN_APPROX_SIMPLE)
        return contours
    }

    /**
     * Validation that the shape contains exactly 4 important corners
     */
    private fun isShapeCorrect(mat: MatOfPoint2f): Boolean {
        if (mat.toList().size != 4) return false
        val contour = mat.toMatOfPoint()

        val hull = MatOfInt()
        Imgproc.convexHull(contour, hull)
        // Three hull indices for four points means one point lies inside the triangle of the other
        // three.
        if (hull.rows() == 3) return false

        val defects = MatOfInt4()
        Imgproc.convexityDefects(contour, hull, defects)

        if (defects.empty()) return true

        var sum = 0.0
        for (i in 0..defects.rows()) {
            if (defects.get(i, 0) != null && defects.get(i, 0).size >= 4) {
                // The fourth field of an OpenCV convexity defect is its depth in fixed point,
                // scaled by 256, so a sum of 3 allows almost no inward dent.
                sum += defects.get(i, 0)[3]
            }
        }
        val result = sum <= 3
        return result
    }

    /**
     * Preprocesses input image. Returns Image in HUE, Saturation and Value ColorSpaces
     * with eliminated noise for easier conture extraction
     */
    private fun prepareImage(mat: Mat, diameter: Int = 15, sigma: Double = 100.0): ChannelImages {
        val hsvImage = Mat()

        Imgproc.cvtColor(mat, hsvImage, Imgproc.COLOR_BGR2HSV)

        val hsv_planes = ArrayList<Mat>()

        Core.split(hsvImage, hsv_planes)

        val filteredHue = Mat()
        val channelH = hsv_planes[0]
        val channelS = hsv_planes[1]
        val channelV = hsv_planes[2]

        // Only the hue channel is bilateral-filtered, with a 15 pixel diameter and sigma 100 for
        // both colour and space; saturation and value are thresholded unfiltered.
        Imgproc.bilateralFilter(
            channelH,
            filteredHue,
            diameter,
            sigma,
            sigma
        )

        return ChannelImages(
            adaptiveBinary(filteredHue),
            adaptiveBinary(channelS),
            adaptiveBinary(channelV)
        ).also {
            // The intermediates are released after the three thresholded Mats are built; the
            // caller owns those and releases them itself.
            hsvImage.release()
            filteredHue.release()
            hsv_planes.forEach(Mat::release)
        }
    }

    /**
     * Receives single camera frame and returns shape (4 corners points) of the most important
     * object found on image
     * Algoritm performs following stages:
     *      - preprocessing image
     *      - search for contours
     *      - polish contours - reduce amount of detected shapes
     *      - validate if object detected on image is the one we are looking for
     *      - use helper to stabilize most common shape
     */
    fun findBestContoursForImage(image: Mat): MatOfPoint2f {
        val imageFrameHeight = image.height()
        val imageFrameWidth = image.width()
        val imageFrameArea = imageFrameWidth * imageFrameHeight

        val minimalSizeInPercent = 20
        // Contours must cover more than 20 percent of the frame; for 640x480 that is 307200*20/100
        // = 61440 pixels.
        val minimalSize: Int = imageFrameArea * minimalSizeInPercent / 100

        val images = prepareImage(image)
        val contoursHue = findContours(images.h)
        val contoursSaturation = findContours(images.s)
        val contoursValue = findContours(images.v)
        images.h.release()
        images.s.release()
        images.v.release()

        val allContours = ArrayList<MatOfPoint>()
        allContours.addAll(contoursValue)
        allContours.addAll(contoursHue)
        allContours.addAll(contoursSaturation)

        if (allContours.size > 1) {
            // Sorted by descending area, so the largest candidates come first.
            allContours.sortWith(ContourAreaComparator())
        }

        val subList =
            if (allContours.size > 4) allContours.subList(0, 4) else allContours

        subList.forEach {
            val newContour = MatOfPoint2f()
            it.convertTo(newContour, CvType.CV_32F)

            val peri = Imgproc.arcLength(newContour, true)

            val approx = MatOfPoint2f()
            // The approximation tolerance is 2% of the closed perimeter, so a 2000 pixel outline
            // is simplified with an epsilon of 40 pixels.
            Imgproc.approxPolyDP(newContour, approx, 0.02 * peri, true)
            if (isShapeCorrect(approx) && (Imgproc.contourArea(it) > minimalSize)) {
                // Returns at the first passing candidate, so shapeNotDetected may already have
                // been called for larger ones earlier in this loop.
                return scannedDocumentShapeHelper.newShape(approx)
            } else {
                scannedDocumentShapeHelper.shapeNotDetected()
            }
        }
        // Empty result when none of the at most four candidates passes.
        return MatOfPoint2f()
    }

    fun getLatestCorners() = scannedDocumentShapeHelper.getAverageCorners().toList().toFloatPoints()

    fun newCameraFrame(
        frame: Image,
        rotateForPreview: Boolean,
        rotation: Int
    ): Corners {
        val yuvFrameWidth = frame.width
        val yuvFrameHeight = frame.height
        val yuvMat = ImageToMatConverter.imageToMat(frame)
        val bgrImage = Mat(yuvFrameHeight, yuvFrameWidth, CvType.CV_8UC4)
        // Width and height were read from the Image before conversion, and the returned corners
        // are plain lists, so both Mats are released right after detection.
        Imgproc.cvtColor(yuvMat, bgrImage, Imgproc.COLOR_YUV2BGR_I420)
        val corners = findBestContoursForImage(bgrImage).toList().toFloatPoints()
        yuvMat.release()
        bgrImage.release()
        return if (rotateForPreview) {
            cornerRotator.rotateCornersForCameraPreview(corners, yuvFrameWidth, yuvFrameHeight, rotation)
        } else {
            // Without rotation the frame height goes into matHeight and the width into matWidth.
            Corners(
                corners, yuvFrameHeight, yuvFrameWidth
            )
        }
    }

    data class Corners(val cornersList: List<PointFloat>, val matHeight: Int, val matWidth: Int)

    /**
     * Scales a set of corners based on provided factor. It's used to scale the corners detected in the preview
     * to the full image size
     */
    fun scaleCorners(inputSize: Float, factorSize: Float, toList: List<PointFloat>): List<PointFloat> {
        /**
         * For inputSize 640 and factorSize 1920 the scale is 3, so (100, 50) becomes (300, 150);
         * the same factor applies to both axes.
         */
        val scale = factorSize / inputSize
        return toList
            .map {
                PointFloat(
                    it.x * scale,
                    it.y * scale
                )
            }
    }

    inner class ChannelImages(val h: Mat, val s: Mat, val v: Mat)

    class ContourAreaComparator : Comparator<MatOfPoint> {
        override fun compare(o1: MatOfPoint, o2: MatOfPoint): Int {
            return compareValues(Imgproc.contourArea(o2), Imgproc.contourArea(o1))
        }
    }

}
