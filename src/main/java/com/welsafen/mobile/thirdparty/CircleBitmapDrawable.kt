/*
 * Draws a bitmap inside an oval that fills the drawable's bounds, optionally with a notification
 * indicator on top. It draws by filling an oval with a paint whose shader is the bitmap, clamped
 * at its edges. onBoundsChange keeps the oval's rectangle equal to the current bounds, so nothing
 * shows until bounds are set. Alpha, colour filter and bitmap filtering all go onto that one
 * shared paint.
 */
package com.welsafen.mobile.thirdparty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.welsafen.mobile.utils.drawIndicator

class CircleBitmapDrawable(
        private val context: Context,
        private val bitmap: Bitmap,
        private val drawNotificationIndicator: Boolean = false
) : Drawable() {

    private val rectF: RectF by lazy {
        RectF()
    }

    /**
     * CLAMP repeats the bitmap's edge pixels wherever the oval reaches past the bitmap; the shader
     * has no matrix, so the bitmap is never scaled to the bounds.
     */
    private val paint: Paint by lazy {
        Paint()
                .apply {
                    this.isAntiAlias = true
                    this.isDither = true
                    this.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
    }

    private val bitmapWidth: Int by lazy {
        bitmap.width
    }

    private val bitmapHeight: Int by lazy {
        bitmap.height
    }

    override fun draw(canvas: Canvas) {
        canvas.drawOval(rectF, paint)
        // The indicator is drawn after the oval so it sits on top of the image.
        if (drawNotificationIndicator) {
            drawIndicator(context, canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Skips the redraw when the alpha is unchanged.
        if (paint.alpha == alpha) return
        paint.alpha = alpha
        invalidateSelf()
    }

    /**
     * Translucent because the pixels outside the oval are left transparent.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    /**
     * The intrinsic size is the bitmap's size, so at those bounds the oval is inscribed in the
     * whole image.
     */
    override fun getIntrinsicHeight() = bitmapHeight

    override fun getIntrinsicWidth() = bitmapWidth

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rectF.set(bounds)
    }

    override fun setFilterBitmap(filterBitmap: Boolean) {
        paint.isFilterBitmap = filterBitmap
        invalidateSelf()
    }
}
