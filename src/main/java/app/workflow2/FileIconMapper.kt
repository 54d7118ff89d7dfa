/*
 * Maps a file name to a MediaType2 icon category by looking up its lowercased extension in fixed
 * image, audio and video lists. The lists are checked in that order, and FILE is used when none of
 * them matches.
 */
package app.workflow2

import com.welsafen.workflow.contract.impl.empty
import java.util.Locale
import workflow.model.MediaType2

private val imageExtensions = listOf(
    "bmp",
    "cgm",
    "dxf",
    "eps",
    "fodg",
    "gif",
    "heic",
    "jfif",
    "jpeg",
    "jpg",
    "odg",
    "otg",
    "pas",
    "pbm",
    "pcd",
    "pct",
    "pcx",
    "pgm",
    "pic",
    "png",
    "psd",
    "ras",
    "sgv",
    "std",
    "svg",
    "svgz",
    "svm",
    "sxd",
    "tga",
    "tif",
    "tiff",
    "vdw",
    "vdx",
    "vsd",
    "webp",
    "wmf"
)

private val audioExtensions =
    listOf("mp3", "wav", "aac", "ogg", "flac", "m4a", "amr", "aif", "gsm", "aiff", "wma", "aifc")

private val videoExtensions = listOf(
    "flv",
    "mp4",
    "ogv",
    "webm",
    "mov",
    "avi",
    "wmv",
    "m4v",
    "mpeg",
    "mpg",
    "3gp",
    "mts",
    "flv",
    "ogv",
    "mkv"
)

internal fun toFileIcon(fileName: String): MediaType2 {
    // Only the text after the last dot counts, so "clip.tar.MP4" gives mp4 and VIDEO; a name with
    // no dot uses the fallback value passed to substringAfterLast.
    val extension = fileName.substringAfterLast(".", String.empty()).lowercase()

    return when {
        extension in imageExtensions -> MediaType2.IMAGE
        extension in audioExtensions -> MediaType2.AUDIO
        extension in videoExtensions -> MediaType2.VIDEO
        else -> MediaType2.FILE
    }
}
