/*
 * Shows a row of gray round dots and, while running, moves full opacity across them with an
 * endless linear ValueAnimator whose value animateDots turns into a dot index. stopAnimation,
 * which also runs on detach, cancels it and restores every dot to full opacity.
 */
package com.welsafen.aiassistant

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

/**
 * The three dots shown in an AI answer bubble while the answer is loading; the lit dot moves from
 * left to right until stopAnimation.
 */
class DotLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Built once per view; animateDots reads this list through the view it is given.
     */
    private val dots = List(DOT_COUNT) {
        View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.GRAY)
            }
        }
    }

    private var animator: ValueAnimator? = null

    val isAnimationRunning: Boolean
        get() = animator?.isRunning == true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Dot size in pixels; at density 2.0, 6dp gives 12px squares with a 6px end margin.
        val size = (DOT_SIZE_DP * resources.displayMetrics.density).toInt()
        dots.forEach { dot ->
            addView(dot, LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
    }

    fun startAnimation() {
        // Stopping first keeps a repeated call from leaving an earlier infinite animator running.
        stopAnimation()
        // Over each 900 ms pass the value goes from 0 to 3, so each dot is lit for about a third
        // of it.
        animator = ValueAnimator.ofFloat(0f, DOT_COUNT.toFloat()).apply {
            duration = DURATION_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animateDots(this@DotLoading, it) }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        dots.forEach { it.alpha = 1f }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DOT_COUNT = 3
        private const val DOT_SIZE_DP = 6
        private const val DURATION_MS = 900L
        private const val DIM_ALPHA = 0.3f

        /**
         * Lights the dot the animator's value points at and dims the others.
         */
        @JvmStatic
        fun animateDots(view: DotLoading, animator: ValueAnimator) {
            // Truncating picks the dot: a value of 1.7 lights index 1, the middle dot, and dims
            // the other two to 0.3.
            val lit = (animator.animatedValue as Float).toInt()
            view.dots.forEachIndexed { index, dot -> dot.alpha = if (index == lit) 1f else DIM_ALPHA }
        }

        /**
         * Scales a view with the animator's value, for a pulse.
         */
        @JvmStatic
        fun animateDotsPulse(animator: ValueAnimator, view: View) {
            val scale = animator.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
