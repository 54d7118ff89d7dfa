package com.welsafen.mobile.vr.rendering

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows a 360° (equirectangular) image. Stand-in for the Google VR sphere renderer, which is not
 * served here: the panorama fills the view's height and a horizontal drag turns it, wrapping
 * around at 360°.
 */
class MonoscopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var uiView: VideoUiView? = null
    private var bitmap: Bitmap? = null
    private var yaw = 0f
    private var lastX = 0f
    private var paused = false

    fun initialize(uiView: VideoUiView) {
        this.uiView = uiView
    }

    /**
     * The intent carries the media's uri and options in the sample this view follows; an image
     * given as a bitmap needs neither.
     */
    fun loadMedia(bitmap: Bitmap?, intent: Intent?) {
        this.bitmap = bitmap
        yaw = 0f
        invalidate()
    }

    fun onPause() {
        paused = true
    }

    fun onResume() {
        paused = false
        invalidate()
    }

    fun destroy() {
        bitmap = null
        uiView = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                yaw += lastX - event.x
                lastX = event.x
                invalidate()
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        if (paused || height == 0 || image.height == 0) return
        // The panorama is scaled to the view's height and drawn twice side by side, so turning
        // past its end shows its start again.
        val scaledWidth = image.width * height.toFloat() / image.height
        val offset = ((yaw % scaledWidth) + scaledWidth) % scaledWidth
        val source = Rect(0, 0, image.width, image.height)
        var left = -offset
        while (left < width) {
            canvas.drawBitmap(image, source, RectF(left, 0f, left + scaledWidth, height.toFloat()), null)
            left += scaledWidth
        }
    }
}
