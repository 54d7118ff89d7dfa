/*
 * Picasso callback that runs the given action on its ImageView only on success; errors keep the
 * empty default.
 */
package com.welsafen.uicomponents.thumbnails

import android.widget.ImageView
import com.squareup.picasso.Callback

class ThumbnailSuccessCallback(private val onSuccessAction: (ImageView) -> Unit, private val imageView: ImageView) : Callback.EmptyCallback() {
    override fun onSuccess() {
        onSuccessAction(imageView)
    }

}
