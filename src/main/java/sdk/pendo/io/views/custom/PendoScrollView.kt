/*
 * A ScrollView whose styling (background color, corner radii, stroke, image URL, fill type, max
 * width) is recorded by setters and only applied when renderView or renderBackground is called, so
 * the setters must run first. renderView paints a GradientDrawable from color, stroke and radii.
 * renderBackground hides the view, loads the image with Glide at screen or banner size, and on
 * success installs a BitmapDrawable or ImageFillDrawable before showing the view again. onMeasure
 * caps the width at the max width, and onLayout pushes content below the status bar.
 */
package sdk.pendo.io.views.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ScrollView

import external.sdk.pendo.io.glide.Glide
import external.sdk.pendo.io.glide.request.target.CustomTarget
import external.sdk.pendo.io.glide.request.transition.Transition

import sdk.pendo.io.g9.CaptureUtils
import sdk.pendo.io.g9.PermissionUtils
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.o9.ImageFillDrawable

import zq.PropName

@SuppressLint("ViewConstructor")
class PendoScrollView(context: Context): ScrollView(context), IBackgroundRenderView {

    private var mBackgroundColor: Int = 0
    /**
     * Needed because the default color 0 cannot be told apart from an explicitly set 0, so this
     * flag records that setBackgroundColor was called.
     */
    var mGotBackgroundColor: Boolean = false

    private var mCornerRadii: FloatArray? = null
    private var mBackgroundImageUrl:String? = null
    private var mImageFillType:String? = null
    var mBorderWidth = 0
    private var mBorderColor: Int = 0
    var mLayoutMaxWidth = 0
        @PropName(name = "setLayoutMaxWidth") set

    // A non-positive max width means the layout width is unbounded.
    fun getLayoutMaxWidth(): Int {
        return if (mLayoutMaxWidth <= 0) Int.MAX_VALUE else mLayoutMaxWidth
    }

    fun addExtraPaddingIfNeeded() {
        if (mBorderWidth > 0) {
            // Integer division: a border width of 7 adds 2 px on every side, and widths 1 or 2 add
            // nothing. Both render methods call this, and each call adds the padding again.
            val extraPadding = mBorderWidth / 3

            setPadding(
                paddingLeft + extraPadding,
                paddingTop + extraPadding,
                paddingRight + extraPadding,
                paddingBottom + extraPadding
            )
        }
    }

    fun getScreenSize(): Point {

        var size = Point()

        // Inside a PendoBannerView the image is sized to this view's current width and height;
        // otherwise it is sized to the full screen.
        if (parent is PendoBannerView) {
            size.x = width
            size.y = height
        } else {
            size = PermissionUtils.getScreenSize(context)
        }

        return size
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Adds the whole status bar height, not just the shortfall. With a status bar of 60, t = 0
        // and paddingTop = 0, paddingTop becomes 60. On the next layout 60 < 60 is false, so the
        // padding is not added twice.
        if (paddingTop + t < CaptureUtils.getStatusBarHeight()) {
            setPadding(
                paddingLeft,
                paddingTop + CaptureUtils.getStatusBarHeight(), paddingRight,
                paddingBottom
            )
        }
        super.onLayout(changed, l, t, r, b)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val originalSize = MeasureSpec.getSize(widthMeasureSpec)
        var widthMeasureSpecValue = widthMeasureSpec
        // The width is capped only when the max is positive, is at least minimumWidth, and is
        // smaller than the offered size. For example, a max of 300 against 1080 is remeasured at
        // 300 with the same mode.
        if ((mLayoutMaxWidth > 0 && mLayoutMaxWidth >= minimumWidth)
            && mLayoutMaxWidth < originalSize
        ) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            widthMeasureSpecValue = MeasureSpec.makeMeasureSpec(mLayoutMaxWidth, widthMode)
        }

        super.onMeasure(widthMeasureSpecValue, heightMeasureSpec)
    }

    override fun renderBackground() {
        if (mBackgroundImageUrl != null) {
            addExtraPaddingIfNeeded()
            // Every Glide callback below (cleared, failed or ready) makes the view visible again.
            visibility = View.INVISIBLE

            val screenSize = getScreenSize()
            val scrollView = this

            Glide.with(this)
                .asBitmap()
                .load(mBackgroundImageUrl)
                .override(screenSize.x, screenSize.y)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        scrollView.visibility =  View.VISIBLE
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        PendoLogger.w("Load image background failed mBackgroundImageUrl=$mBackgroundImageUrl")
                        scrollView.visibility =  View.VISIBLE
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // ImageFillDrawable takes a single radius, so only the first stored radius
                        // is used, or 0 when none is set.
                        val cornerRadius =
                            if (mCornerRadii?.isNotEmpty() == true) mCornerRadii!![0] else 0f
                        val drawableBackground = if (mImageFillType.isNullOrBlank()) {
                            BitmapDrawable(resources, resource)
                        } else {
                            try {
                                ImageFillDrawable(
                                    resource,
                                    scrollView,
                                    mImageFillType!!,
                                    mBackgroundColor,
                                    mBorderColor,
                                    mBorderWidth,
                                    cornerRadius
                                )
                            } catch (e: IllegalArgumentException) {
                                // If ImageFillDrawable rejects its arguments, the plain bitmap is
                                // used instead.
                                BitmapDrawable(resources, resource)
                            }
                        }
                        background = drawableBackground
                        scrollView.visibility =  View.VISIBLE
                    }

                })
        }
    }

    override fun renderView() {
        // This path runs when a color was set, radii were set, or the border width is positive.
        if (shouldSetBackgroundColor()) {
            addExtraPaddingIfNeeded()

            val background = GradientDrawable()

            (background.mutate() as GradientDrawable).setColor(mBackgroundColor)

            if (mBorderWidth > 0) {
                (background.mutate() as GradientDrawable).setStroke(mBorderWidth, mBorderColor)
            }

            if (mCornerRadii != null) {
                (background.mutate() as GradientDrawable).cornerRadii = mCornerRadii
            }

            setBackground(background)
        }
    }

    override fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
        mGotBackgroundColor = true
    }

    override fun setCornerRadii(cornerRadii: FloatArray?) {
        // Cloned so that later changes to the caller's array do not change the stored radii.
        mCornerRadii = cornerRadii?.clone()
    }

    override fun setCornerRadius(cornerRadius: Float) {
        // GradientDrawable cornerRadii expects eight values, one x/y pair for each of the four
        // corners, so a single radius is repeated eight times.
        mCornerRadii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
    }

    override fun setImageBackgroundURL(url: String) {
        mBackgroundImageUrl = url
    }

    override fun setImageFillType(fillType: String) {
        mImageFillType = fillType
    }

    override fun setStrokeColor(strokeColor: Int) {
        mBorderColor = strokeColor
    }

    override fun setStrokeWidth(strokeWidth: Int) {
        mBorderWidth = strokeWidth
    }

    fun shouldSetBackgroundColor(): Boolean {
        // Any one of these counts as styling that makes renderView replace the background.
        return mGotBackgroundColor || mCornerRadii != null || mBorderWidth > 0
    }

}
