/*
 * Keys a File by its path, optionally appending its last-modified time so an edited file gets a
 * new key.
 */
package app.cache.keys

import coil.request.Options
import java.io.File

class FileCacheKeyer(
    private val addLastModifiedToFileCacheKey: Boolean
) : CacheKeyer<File> {
    override fun key(data: File, request: Options): String =
        if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
}
