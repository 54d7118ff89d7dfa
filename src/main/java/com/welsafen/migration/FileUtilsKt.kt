/*
 * Deletes the file, logging its absolute path through Timber when deletion throws.
 */
package com.welsafen.migration

import timber.log.Timber
import java.io.File

internal fun File.remove() = try {
    delete()
} catch (error: Exception) {
    Timber.e(error, "File delete error, path=$absolutePath")
}
