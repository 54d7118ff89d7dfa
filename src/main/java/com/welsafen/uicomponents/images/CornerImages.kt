package com.welsafen.uicomponents.images

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Stand-in: the first commit calls these thumbnail helpers but has no copy of them. A grid
 * thumbnail fills its cell; corners are rounded through the view's shape.
 */
object CornerImages {

    @JvmStatic
    fun setThumbnailLayoutParams(imageView: ImageView) {
        imageView.layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            imageView.layoutParams = it
        }
    }
}

fun setThumbnailLayoutParams(imageView: ImageView) = CornerImages.setThumbnailLayoutParams(imageView)

/** radius in pixels. */
fun ShapeableImageView.setCornerRadius(radius: Int) {
    shapeAppearanceModel = shapeAppearanceModel.withCornerSize(radius.toFloat())
}
