/*
 * Sizes a camera preview TextureView to a fixed aspect ratio and sets the matrix that fits and
 * rotates the preview buffer onto it. configureTransform stores the swapped preview size as the
 * ratio, so onMeasure shrinks one side on the next layout. It then builds the transform from the
 * view's current size and the display rotation.
 */
package com.welsafen.mobile.documentscanner.camera.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.Surface
import android.view.TextureView
import kotlin.math.max

/** [TextureView] that can be adjusted to a specified aspect ratio. */
class AutoFitTextureView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var ratioWidth: Int = 0
    private var ratioHeight: Int = 0

    // Zero in either argument is accepted and makes onMeasure fall back to the full measure spec
    // size; requestLayout triggers that new measurement.
    fun setAspectRatio(width: Int, height: Int) {
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    fun configureTransform(previewSize: Size, rotation: Int) {
        // Height and width are swapped so that a landscape buffer such as 1920x1080 gives a
        // 1080:1920 portrait ratio.
        setAspectRatio(previewSize.height, previewSize.width)
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = max(
                height.toFloat() / previewSize.height,
                width.toFloat() / previewSize.width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            // Surface.ROTATION_90 is 1 and ROTATION_270 is 3, so the angle is -90 or 90 degrees.
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, centerX, centerY)
        }
        setTransform(matrix)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else {
            // Integer arithmetic truncates: with a 1080x2000 spec and ratio 3:4, 2000*3/4 = 1500
            // exceeds 1080, so the view becomes 1080 by 1080*4/3 = 1440.
            if (width < (height * ratioWidth / ratioHeight)) {
                setMeasuredDimension(width, (width * ratioHeight / ratioWidth))
            } else {
                setMeasuredDimension((height * ratioWidth / ratioHeight), height)
            }
        }
    }
}
