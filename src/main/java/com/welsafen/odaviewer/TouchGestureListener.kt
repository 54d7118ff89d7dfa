/*
 * Turns gesture and scale detector callbacks into VisualizeSdkJni touch and zoom calls, passing
 * positions as whole pixels. A down starts a native touch, a one-finger scroll moves it, and a tap
 * ends it. Each scale step zooms about the pinch focus.
 */
package com.welsafen.odaviewer

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.eltalia.odaviewer.VisualizeSdkJni

class TouchGestureListener(
    private val clickListener: () -> Unit,
    private val onZoom: () -> Unit,
) : ScaleGestureDetector.SimpleOnScaleGestureListener(),
    GestureDetector.OnGestureListener {

    /**
     * Only single-pointer downs start a native touch.
     */
    override fun onDown(e: MotionEvent): Boolean {
        if (e.pointerCount == 1) VisualizeSdkJni.onTouchDown(e.x.toInt(), e.y.toInt())
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    /**
     * The click listener runs on every tap, before the native touch-up.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        clickListener()
        if (e.pointerCount == 1) VisualizeSdkJni.onTouchUp(e.x.toInt(), e.y.toInt())
        return false
    }


    override fun onFling(event: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false

    /**
     * One pointer moves the touch to e2; more than one ends it at e2, which leaves multi-finger
     * motion to onScale.
     */
    override fun onScroll(event: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (e2.action == MotionEvent.ACTION_MOVE)
            when (e2.pointerCount) {
                1 -> VisualizeSdkJni.onTouchMove(e2.x.toInt(), e2.y.toInt())
                else -> if (e2.pointerCount > 1) VisualizeSdkJni.onTouchUp(
                    e2.x.toInt(),
                    e2.y.toInt()
                )
            }
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    /**
     * Returning true makes scaleFactor relative to the previous step; a span going from 100 to 120
     * pixels gives 1.2.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        onZoom()
        VisualizeSdkJni.zoom(
            detector.scaleFactor,
            detector.focusX.toInt(),
            detector.focusY.toInt()
        )
        return true
    }


    /**
     * Ends a native touch like onSingleTapUp does, but without the click listener.
     */
    fun onTouchUp(e: MotionEvent) {
        if (e.pointerCount == 1) VisualizeSdkJni.onTouchUp(e.x.toInt(), e.y.toInt())
    }
}
