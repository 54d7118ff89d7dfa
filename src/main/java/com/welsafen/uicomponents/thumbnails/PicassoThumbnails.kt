package com.welsafen.uicomponents.thumbnails

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

class PicassoThumbnails {
    companion object {
        private val LOCAL_FILE_PREFIXES = setOf("file://", "content://")
        private fun isLocalUri(uri: String) = LOCAL_FILE_PREFIXES.any { prefix -> uri.startsWith(prefix) }

        private fun isWidthLongerThanHeight(path: String): Boolean {
            val options = BitmapFactory.Options()
            // Only the bounds are decoded, so outWidth and outHeight get filled without allocating
            // pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(Uri.parse(path).path, options)

            return options.outWidth > options.outHeight
        }

        // Local images are downscaled to 480 px along their longer side.
        private fun RequestCreator.resizeWhenLocal(uri: String) = also { requestCreator ->
            if (isLocalUri(uri)) {
                val isWidthLonger = isWidthLongerThanHeight(uri)
                // A 4000×3000 image takes resize(480, 0), and Picasso keeps the aspect ratio to
                // give 480×360; square images take the height branch.
                when {
                    isWidthLonger -> requestCreator.resize(480, 0)
                    !isWidthLonger -> requestCreator.resize(0, 480)
                }
            }
        }

        @JvmStatic
        fun setThumbnail(uri: Uri, imageView: ImageView, placeholder: Drawable, picasso: Picasso) {
            picasso
                .load(uri)
                .tag(uri.toString())
                .resizeWhenLocal(uri.toString())
                .placeholder(placeholder)
                .into(imageView)
        }

        @JvmStatic
        fun setThumbnail(
            uri: String, imageView: ImageView, placeholder: Drawable, picasso: Picasso, onSuccess: (ImageView) -> Unit, placeholderScaleType: ImageView.ScaleType
        ) {
            imageView.scaleType = placeholderScaleType

            picasso
                .load(uri)
                .resizeWhenLocal(uri)
                .placeholder(placeholder)
                .into(imageView, ThumbnailSuccessCallback(onSuccess, imageView))
        }
    }
}
