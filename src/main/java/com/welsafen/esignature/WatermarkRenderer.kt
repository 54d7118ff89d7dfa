/*
 * Builds a new bitmap four times the field size, then draws the signature scaled to fit a free
 * area, the logo in the top-right corner, a right-aligned bottom caption and a border. Size checks
 * run on the field's un-upscaled size, and the same checks decide both the layout space and what
 * is drawn, so the free area always matches the decorations. addFancyWatermarks is the only entry
 * point, and the private helpers compute the rectangles it draws into.
 */
package com.welsafen.esignature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/*
 * Renders a signature bitmap into an upscaled field-sized bitmap, adding the logo,
 * a bottom text line and an outline when the field is large enough.
 */
internal class WatermarkRenderer(
    val context: Context,
) {

    /**
     * Decoded on first use, so only calls that reach the logo size or logo drawing load the
     * resource.
     */
    private val welsafenLogoBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(context.resources, DrawableIds.welsafen_signature_logo)
    }

    /**
     * All padding constants are multiplied by this factor, so they are in upscaled pixels,
     * matching the bitmap built in addFancyWatermarks.
     */
    private val upscaleFactor = 4

    private val outlineWidth = 1 * upscaleFactor;
    private val outlinePadding = 3 * upscaleFactor;
    private val logoPadding = 2 * upscaleFactor;
    private val bottomTextHeight = 7 * upscaleFactor;
    private val bottomTextPadding = 2 * upscaleFactor;
    private val horizontalPadding = 5 * upscaleFactor;

    /**
     * Adds numbers as Ints, e.g. 4.sum(12, 8) = 24, and sumF does the same in floating point.
     */
    private fun Number.sum(vararg other: Number) = listOf(this).plus(other).sumOf { it.toInt() }

    private fun Number.sumF(vararg other: Number) = listOf(this).plus(other).map(Number::toDouble).sum().toFloat()

    /**
     * Dividing by upscaleFactor gives field units, e.g. a 400x160 bitmap is 100x40. When
     * checkMinimumSize is false the logo is always shown.
     */
    private fun shouldShowWelsafenLogo(width: Int, height: Int, checkMinimumSize: Boolean): Boolean {
        val (actualWidth, actualHeight) = listOf(width, height).map { it / upscaleFactor }
        return !checkMinimumSize || (actualWidth >= 64 && actualHeight >= 64)
    }

    /**
     * Needs at least 96 by 64 field units, so a 100x40 field gets no caption.
     */
    private fun shouldShowBottomText(width: Int, height: Int): Boolean {
        val (actualWidth, actualHeight) = listOf(width, height).map { it / upscaleFactor }
        return actualHeight >= 64 && actualWidth >= 96
    }

    /**
     * Top space is the outline plus padding, plus the logo height and its padding when the logo is
     * shown. Bottom space is the same, plus the text height when the caption is shown. Sides are
     * outline plus horizontal padding. Example, 400x160 with no logo or caption: Rect(24, 16, 376,
     * 144).
     */
    private fun calculateFreeSpaceRect(width: Int, height: Int, checkMinimumSize: Boolean): Rect {
        val logoSpace = if (shouldShowWelsafenLogo(width, height, checkMinimumSize)) {
            outlineWidth.sum(outlinePadding, welsafenLogoBitmap.height, logoPadding)
        } else {
            outlineWidth.sum(outlinePadding)
        }
        val bottomSpaceAdditional = if (shouldShowBottomText(width, height)) {
            outlineWidth.sum(outlinePadding, bottomTextHeight, bottomTextPadding)
        } else outlineWidth.sum(outlinePadding)

        return Rect(
            outlineWidth.sum(horizontalPadding),
            logoSpace,
            width - outlineWidth.sum(horizontalPadding),
            height - bottomSpaceAdditional
        )
    }

    /**
     * Places the logo at its natural size, with its right edge 24 px from the right and its top 16
     * px from the top.
     */
    private fun calculateLogoTargetRect(width: Int): Rect {
        return Rect(
            width - welsafenLogoBitmap.width.sum(
                horizontalPadding,
                outlineWidth
            ), outlineWidth.sum(outlinePadding), width - outlineWidth.sum(horizontalPadding), outlineWidth.sum(
                outlinePadding,
                welsafenLogoBitmap.height
            )
        )
    }

    /**
     * Scales the signature uniformly to fit the free area and centres it. Example: free area
     * 352x128 and bitmap 200x100 give scales 1.76 and 1.28, so 1.28 wins, the image becomes
     * 256x128, and it is inset 48 px on each side.
     */
    private fun calculateSignatureTargetRect(
        width: Int,
        height: Int,
        checkMinimumSize: Boolean,
        bitmap: Bitmap,
    ): Rect {
        val freeSpaceRect = calculateFreeSpaceRect(width, height, checkMinimumSize)

        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val scaleFactorWidth = freeSpaceRect.width() / bitmap.width.toFloat()
        val scaleFactorHeight = freeSpaceRect.height() / bitmapHeight.toFloat()
        val scaleFactor = min(scaleFactorWidth, scaleFactorHeight)
        // The differences are halved so the leftover space is split evenly on both sides.
        val difHeight = abs((bitmapHeight * scaleFactor).toInt() - freeSpaceRect.height()) / 2
        val difWidth = abs((bitmapWidth * scaleFactor).toInt() - freeSpaceRect.width()) / 2
        return Rect(
            freeSpaceRect.left + difWidth,
            freeSpaceRect.top + difHeight,
            freeSpaceRect.right - difWidth,
            freeSpaceRect.bottom - difHeight
        )
    }

    private fun addAlignedText(
        canvas: Canvas,
        text: String,
        position: Pair<Float, Float>,
        maxWidth: Float,
        align: Paint.Align = Paint.Align.RIGHT,
        color: Int = Color.BLACK,
    ) {
        val textPaint =
            TextPaint().apply {
                this.color = color
                textSize = bottomTextHeight.toFloat()
                isAntiAlias = true
                textAlign = align
                isFakeBoldText = true
            }
        // Cuts the text with an ellipsis to fit maxWidth at this paint's size. The x coordinate is
        // the right edge, because of the RIGHT alignment, and y is the baseline.
        val ellipsizedText = TextUtils.ellipsize(text, textPaint, maxWidth, TextUtils.TruncateAt.END)
        val (x, y) = position
        canvas.drawText(
            "$ellipsizedText",
            x,
            y,
            textPaint
        )
    }

    /**
     * fieldSize is width then height in field units. Each is rounded and multiplied by four, so
     * 100.4 x 40 gives a 400x160 bitmap. A dimension that rounds to zero makes createBitmap throw.
     */
    fun addFancyWatermarks(
        signatureBitmap: Bitmap,
        bottomText: String,
        fieldSize: Pair<Float, Float>,
        checkMinimumSize: Boolean
    ): Bitmap {
        // Rounding happens before upscaling, so the bitmap size is always a multiple of four.
        val (width, height) = fieldSize.toList().map { it.roundToInt().times(upscaleFactor) }

        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        canvas.drawBitmap(
            signatureBitmap,
            null,
            calculateSignatureTargetRect(width, height, checkMinimumSize, signatureBitmap),
            null
        )

        // Uses the same check as calculateFreeSpaceRect, so the logo lands in the space reserved
        // above the signature.
        if (shouldShowWelsafenLogo(width, height, checkMinimumSize)) {
            canvas.drawBitmap(welsafenLogoBitmap, null, calculateLogoTargetRect(width), null)
        }

        if (shouldShowBottomText(width, height)) {
            addAlignedText(
                canvas,
                bottomText,
                (width.toFloat() - outlineWidth.sumF(horizontalPadding)) to (height - outlineWidth.sumF(
                    outlinePadding
                )),
                width.toFloat() - outlineWidth.times(2).sumF(horizontalPadding.times(2))
            )
        }

        val paint = Paint().apply {
            color = Color.parseColor("#8C95A6")
            // A stroke is centred on the rectangle edge, so half of this width falls outside the
            // bitmap and the visible border is about outlineWidth thick.
            strokeWidth = 2f * outlineWidth
            style = Paint.Style.STROKE
        }
        canvas.drawRect(Rect(0, 0, width, height), paint)

        return result
    }
}
