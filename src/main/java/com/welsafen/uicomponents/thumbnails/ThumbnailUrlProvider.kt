/*
 * Builds https links to /opendocument.do for an entry's preview image, asking the suspend getter
 * for the host anew on every request. The blocking variants wrap the suspend ones in runBlocking
 * so that Java or UI code can call them directly. The companion takes the provider from Koin,
 * requests a square proportional thumbnail and loads it into an ImageView through Picasso,
 * switching to center crop once the image arrives.
 */
package com.welsafen.uicomponents.thumbnails

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import java.net.URI
import ui.dimension.dp

class ThumbnailUrlProvider(private val domainAddressGetter: suspend () -> String) {

    suspend fun getPreviewUrl(eid: String): String =
            getCloudURLWithParameter("entryId=$eid&thumbNail=1&w=1600&h=1600&type=proportional&preview=true")

    fun getPreviewUrlBlocking(eid: String) = runBlocking { getPreviewUrl(eid) }

    /**
     * Blocks the calling thread until the host getter returns; center is passed on as cropToFit.
     */
    fun getPreviewUrlBlocking(eid: String, w: Int, h: Int, center: Boolean): String = runBlocking { getPreviewUrl(eid, w, h, center) }

    suspend fun getPreviewUrl(eid: String, width: Int, height: Int, cropToFit: Boolean): String =
            getCloudURLWithParameter("entryId=$eid&thumbNail=1&w=$width&h=$height&type=${if(cropToFit) "center" else "proportional"}")

    private suspend fun getCloudURLWithParameter(query: String): String {
        val domainAddress = domainAddressGetter()
        return URI("https", domainAddress, "/opendocument.do", query, null).toString()
    }
    companion object {
        @JvmStatic
        fun setDefaultThumbnail(eid: String, imageView: ImageView, context: Context, picasso: Picasso) {
            val urlProvider = KoinJavaComponent.get<ThumbnailUrlProvider>(ThumbnailUrlProvider::class.java)
            val size = dp(80).toPx(context)
            val request = picasso.load(urlProvider.getPreviewUrlBlocking(eid, size, size, false))
            request.into(imageView, CenterCropCallback(imageView))
        }

        /**
         * Only a successful load changes the scale type; on error this callback does nothing.
         */
        private class CenterCropCallback(private val imageView: ImageView): Callback.EmptyCallback() {
            override fun onSuccess() {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

    }

}
