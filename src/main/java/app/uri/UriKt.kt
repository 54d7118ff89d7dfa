/*
 * Extension conversions between String, File and Android Uri.
 */
package app.uri

import android.net.Uri
import java.io.File

fun String.toUri(): Uri = Uri.parse(this)
fun File.toUri(): Uri = Uri.fromFile(this)
fun Uri.toFile(): File {
    // Only file-scheme Uris with a non-null path convert; others throw IllegalArgumentException.
    if (scheme != "file") {
        throw IllegalArgumentException("Uri lacks 'file' scheme: $this")
    }

    val path = path ?: throw IllegalArgumentException("Uri path is null: $this")

    return File(path)
}
