/*
 * Keys a Uri by its string form; for android.resource Uris it appends a hyphen and the
 * k_2.getNightMode value of the request's configuration, so those keys differ by that value.
 */
package app.cache.keys

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.k_2

class UriCacheKeyer : CacheKeyer<Uri> {
    override fun key(data: Uri, request: Options): String =
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val nightMode = k_2.getNightMode(request.context.resources.configuration)
            "$data-$nightMode"
        } else {
            data.toString()
        }
}
