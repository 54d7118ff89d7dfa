/*
 * Maps corner points from a camera frame into a rotated preview frame and pairs them with the
 * matching dimensions.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

class CornerRotator {

    fun rotateCornersForCameraPreview(
        corners: List<PointFloat>, imageWidth: Int, imageHeight: Int,
        rotation: Int
    ): CornerDetector.Corners {
        // For 180, rotateCornersToAngle takes the two sizes in swapped order, as CornerAdjuster passes them.
        val rotatedCorners = if (rotation == 180) rotateCornersToAngle(corners, imageHeight, imageWidth, rotation)
            else rotateCornersToAngle(corners, imageWidth, imageHeight, rotation)
        // Quarter turns swap the axes, so matHeight receives the frame width and matWidth the
        // frame height; otherwise height and width are kept as they are.
        return if (rotation == 90 || rotation == 270 || rotation == -90 || rotation == -270) {
            CornerDetector.Corners(
                rotatedCorners, imageWidth,
                imageHeight
            )
        } else {
            CornerDetector.Corners(
                rotatedCorners, imageHeight,
                imageWidth
            )
        }
    }

    /**
     * Angles other than the six listed, including 0, return the points unchanged.
     */
    fun rotateCornersToAngle(
        corners: List<PointFloat>, imageWidth: Int,
        imageHeight: Int, angle: Int
    ): List<PointFloat> = corners.map { corner ->
        when (angle) {
            // For 90 degrees in a 480-high frame, (10, 20) maps to (460, 10).
            90 -> PointFloat(imageHeight - corner.y, corner.x)
            180 -> PointFloat(imageHeight - corner.x, imageWidth - corner.y)
            270 -> PointFloat(corner.y, imageWidth - corner.x)
            -90 -> PointFloat(corner.y, imageHeight - corner.x)
            -180 -> PointFloat(imageHeight - corner.x, imageWidth - corner.y)
            -270 -> PointFloat(imageWidth - corner.y, corner.x)
            else -> corner
        }
    }

}
