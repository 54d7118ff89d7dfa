/*
 * Wraps Picasso's callback-based loading in suspend functions that resume once the request reports
 * success or failure.
 */
package com.welsafen.uicomponents.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Resumes with true when Picasso reports the fetch succeeded and false on any error, so load
 * failures never throw here.
 */
suspend fun RequestCreator.fetchSuspend(): Boolean = suspendCoroutine { cont ->
    fetch(object : Callback {
        override fun onSuccess() = cont.resume(true)

        override fun onError(e: Exception?) = cont.resume(false)
    })
}

/**
 * Delivers the loaded bitmap, or the load exception, as a Result instead of throwing.
 */
suspend fun RequestCreator.getSuspend(): Result<Bitmap> = suspendCoroutine { cont ->
    into(object : Target {
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) =
            cont.resume(Result.failure(e))

        override fun onBitmapLoaded(
            bitmap: Bitmap,
            from: Picasso.LoadedFrom
        ) = cont.resume(Result.success(bitmap))
    })
}
