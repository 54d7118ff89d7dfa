/*
 * Supplies preview placeholders and URLs by forwarding to three callbacks supplied through create.
 * One builds a placeholder Drawable from a name and size, and two build a preview URL string for
 * an eid, the second also given size, crop and thumbSize.
 */
package app.ui.bridge

import android.content.Context
import android.graphics.drawable.Drawable
import exceptions.Thrower

class PreviewConfig private constructor(
    private val onPlaceHolder: (name: String, context: Context, width: Int, height: Int) -> Drawable,
    private val onPreviewUrl: (eid: String, context: Context) -> String,
    private val onPreviewUrlWithThumbnail: (eid: String, context: Context, width: Int, height: Int, crop: Boolean, thumbSize: String?) -> String
) : Thrower {

    fun getPlaceHolder(name: String, context: Context, width: Int, height: Int): Drawable {
        return onPlaceHolder(name, context, width, height)
    }

    fun getPreviewUrl(eid: String, context: Context): String {
        return onPreviewUrl(eid, context)
    }

    fun getPreviewUrlWithThumbnail(
        eid: String, context: Context, width: Int, height: Int, crop: Boolean, thumbSize: String?
    ): String {
        // thumbSize is nullable and passes through as null. Width and height are not checked here,
        // so any range limits belong to the callback.
        return onPreviewUrlWithThumbnail(eid, context, width, height, crop, thumbSize)
    }

    companion object Factory {
        fun create(
            onPlaceHolder: (name: String, context: Context, width: Int, height: Int) -> Drawable,
            onPreviewUrl: (eid: String, context: Context) -> String,
            onPreviewUrlWithThumbnail: (eid: String, context: Context, width: Int, height: Int, crop: Boolean, thumbSize: String?) -> String
        ): PreviewConfig {
            return PreviewConfig(
                onPlaceHolder, onPreviewUrl, onPreviewUrlWithThumbnail
            )
        }
    }
}
