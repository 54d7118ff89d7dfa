/*
 * Classifies files by name suffix or MIME type string and maps file names to MIME types.
 * getMimeType URL-encodes the name and passes the encoded name's getFileExtension result to
 * getMimeTypeFromExtension. That method asks Android's MimeTypeMap first, then the Google Drive
 * table, ending at application/octet-stream. The is* checks keep no state: some test a prefix,
 * others a lower-cased suffix. The HEIC, ICO and WebP checks also need a content type starting
 * with "other".
 */
package app.files

import android.webkit.MimeTypeMap
import com.welsafen.commons.file.getFileExtension
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

object FileTypes {
    const val FILE_SHORTCUT = "welsafen_f"
    const val FOLDER_SHORTCUT = "welsafen_d"
    const val URL = "url"

    /** Not in the first commit: AutoCAD's own drawing formats, the ones the AutoCAD viewer opens. */
    private val autocadFiles = listOf(".dwg", ".dxf")

    /** Not in the first commit: the Google Drive types that getGDriveMimeType gives. */
    private val googleMimeTypes = listOf(
        "application/vnd.google-apps.spreadsheet",
        "application/vnd.google-apps.presentation",
        "application/vnd.google-apps.document",
        "application/vnd.google-apps.drawing",
    )

    /**
     * Fallback for extensions MimeTypeMap lacks: both gslide and gslides map to presentation, and
     * anything else, or null, becomes application/octet-stream.
     */
    private fun getGDriveMimeType(ext: String?): String {
        return if (ext != null) {
            when (ext) {
                "gsheet" -> "application/vnd.google-apps.spreadsheet"
                "gslide", "gslides" -> "application/vnd.google-apps.presentation"
                "gdoc" -> "application/vnd.google-apps.document"
                "gdraw" -> "application/vnd.google-apps.drawing"
                else -> "application/octet-stream"
            }
        } else {
            "application/octet-stream"
        }
    }

    @JvmStatic
    fun getMimeType(filename: String?): String {
        return try {
            // A null name returns octet-stream straight from the elvis, before any encoding;
            // otherwise characters such as spaces are escaped (a space becomes +) before the
            // extension is taken.
            val encodedFilename = URLEncoder.encode(filename ?: return "application/octet-stream", Charsets.UTF_8.name())

            getMimeTypeFromExtension(encodedFilename.getFileExtension())
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "Unsupported encoding error")
            "application/octet-stream"
        }
    }

    @JvmStatic
    fun getMimeTypeFromExtension(extension: String?): String {
        // Only the MimeTypeMap lookup sees the lower-cased extension; the Drive fallback receives
        // it unchanged.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension?.lowercase())
        return if (mimeType == null) getGDriveMimeType(extension) else mimeType
    }

    @JvmStatic
    fun isAudio(filename: String?): Boolean =
        isType("audio", filename)

    @JvmStatic
    fun isAutocad(file: String?): Boolean = when {
        file == null -> false
        // Case-insensitive suffix match, so "Plan.DWG" counts, while a name that only contains
        // .dwg elsewhere does not.
        autocadFiles.any { file.endsWith(it, ignoreCase = true) } -> true
        else -> false
    }

    @JvmStatic
    fun isFileShortcut(filename: String?): Boolean =
        filename
            ?.lowercase(Locale.getDefault())
            ?.endsWith(".$FILE_SHORTCUT")
            ?: false

    @JvmStatic
    fun isFolderShortcut(filename: String?): Boolean =
        filename?.lowercase(Locale.getDefault())?.endsWith(".$FOLDER_SHORTCUT") ?: false

    /**
     * Exact membership in the four Drive types; null or any other string gives false.
     */
    @JvmStatic
    fun isGoogleDriveFile(contentType: String?): Boolean = contentType in googleMimeTypes

    /**
     * Both parts must hold, a content type starting with "other" and a name ending in .heic in any
     * case; null for either gives false. isIco and isWebp follow the same rule.
     */
    @JvmStatic
    fun isHeic(contentType: String?, filename: String?): Boolean =
        contentType?.startsWith("other") == true && filename?.lowercase(Locale.getDefault())
            ?.endsWith(".heic") ?: false

    @JvmStatic
    fun isIco(contentType: String?, filename: String?): Boolean =
        contentType?.startsWith("other") == true && filename?.lowercase(Locale.getDefault())
            ?.endsWith(".ico") ?: false

    @JvmStatic
    fun isImage(filename: String?): Boolean =
        isType("image", filename)

    @JvmStatic
    fun isShortcut(filename: String?): Boolean =
        isFolderShortcut(filename) || isFileShortcut(filename)

    /**
     * The prefix is the full text/plain, so text/html is false while "text/plain; charset=utf-8"
     * is true.
     */
    @JvmStatic
    fun isText(filename: String?): Boolean =
        isType("text/plain", filename)

    /**
     * Despite the parameter name, this is a prefix test, so callers must pass a MIME type:
     * "image/png" makes isImage true, "photo.png" makes it false, and null gives false.
     */
    private fun isType(type: String, filename: String?): Boolean =
        filename?.startsWith(type) ?: false

    @JvmStatic
    fun isUrl(filename: String?): Boolean =
        filename?.lowercase(Locale.getDefault())?.endsWith(".$URL") ?: false

    @JvmStatic
    fun isVideo(filename: String?): Boolean =
        isType("video", filename)

    @JvmStatic
    fun isWebp(contentType: String?, filename: String?): Boolean =
        contentType?.startsWith("other") == true && filename?.lowercase(Locale.getDefault())
            ?.endsWith(".webp") ?: false
}
