/*
 * Forwards image requests for ImageViews to three callbacks supplied through create: one cancels,
 * one loads with a placeholder, and one loads with success and error handlers. It keeps no state
 * of its own.
 */
package app.ui.bridge

import android.graphics.drawable.Drawable
import android.widget.ImageView
import exceptions.Thrower

class ImageLoader private constructor(
    private val onCancel: (views: List<ImageView>) -> Unit,
    private val onLoadWithPlaceholder: (url: String, placeholder: Drawable, into: ImageView, onSuccess: () -> Unit) -> Unit,
    private val onLoad: (url: String, into: ImageView, onSuccess: () -> Unit, onError: () -> Unit) -> Unit
) : Thrower {

    /**
     * The vararg array is copied into a List, so the cancel callback gets every view in one call;
     * calling with no views passes an empty list.
     */
    fun cancelRequest(vararg view: ImageView) {
        onCancel(view.toList())
    }

    fun loadImageWithPlaceholder(
        url: String,
        placeholder: Drawable,
        into: ImageView,
        onSuccess: () -> Unit
    ) {
        onLoadWithPlaceholder(url, placeholder, into, onSuccess)
    }

    fun loadImage(url: String, into: ImageView, onSuccess: () -> Unit, onError: () -> Unit) {
        onLoad(url, into, onSuccess, onError)
    }

    companion object Factory {
        fun create(
            onCancel: (views: List<ImageView>) -> Unit,
            onLoadWithPlaceholder: (url: String, placeholder: Drawable, into: ImageView, onSuccess: () -> Unit) -> Unit,
            onLoad: (url: String, into: ImageView, onSuccess: () -> Unit, onError: () -> Unit) -> Unit
        ): ImageLoader {
            return ImageLoader(
                onCancel, onLoadWithPlaceholder, onLoad
            )
        }
    }
}
