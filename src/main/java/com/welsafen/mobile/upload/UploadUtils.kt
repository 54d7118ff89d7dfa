/*
 * Turns content and file URIs into UploadItem entries, each with a display name and a flag that is
 * true when the file's type is an image. extractFilesForUpload dispatches on the URI scheme.
 * Content URIs take their name from getDisplayName and their type from the content resolver. File
 * URIs take a percent-decoded file name and a type guessed from the extension. Any other scheme
 * maps to a shared empty sentinel item, which is then dropped. The helpers sit on the companion
 * with @JvmStatic so Java callers can reach them directly.
 */
package com.welsafen.mobile.upload

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import app.text.empty
import com.welsafen.mobile.R
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.seltaria.provider.ImageData
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class UploadUtils {
    companion object Util {

        private const val IMAGE = "image"
        /**
         * Sentinel for unsupported schemes. extractFilesForUpload compares items with it by
         * equality, so it is never added to the result.
         */
        private val NO_FILE_TO_UPLOAD = UploadItem(String.empty(), Uri.EMPTY)

        /**
         * Returns the localized new_file string for a null or empty name, so every path through
         * getDisplayName yields a non-empty name.
         */
        private fun getDisplayNameFallback(context: Context, displayName: String?): String {
            return if (displayName.isNullOrEmpty()) context.getString(R.string.new_file)
            else displayName
        }

        /**
         * Asks only for the DISPLAY_NAME column. The result may be null, and the caller closes it.
         */
        private fun getCursor(context: Context, uri: Uri) : Cursor? {
            return context.contentResolver.query(uri,
                    arrayOf(OpenableColumns.DISPLAY_NAME),
                    null,
                    null,
                    null)
        }

        @JvmStatic
        private fun getMimeTypeFromUri(uri: Uri, resolver: ContentResolver): String? {
            return resolver.getType(uri)
        }

        @JvmStatic
        fun mimeHasUniqueThumb(uri: Uri, resolver: ContentResolver): Boolean {
            // True only for types of the form image/..., for example image/png. A null type from
            // the resolver gives false.
            val mime = getMimeTypeFromUri(uri, resolver)
            return mime != null && (mime.startsWith("$IMAGE/"))
        }

        @JvmStatic
        fun mimeHasUniqueThumb(path: String): Boolean {
            // Example: for "/sdcard/a.photo.jpg" the text after the last dot is "jpg", which maps
            // to image/jpeg, so the result is true. A path with no dot returns false without any
            // lookup.
            var hasThumb = false
            val extPos = path.lastIndexOf(".")
            if(extPos != -1) {
                val fileExt = path.substring(extPos + 1)
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)

                if(mime == null) {
                    hasThumb = false
                }
                else if(mime.contains("/")) {
                    // Compares only the top-level type, the part before the first slash.
                    if (mime.substring(0, mime.indexOf("/")) == IMAGE) {
                        hasThumb = true
                    } else {
                        if (mime == IMAGE) {
                            hasThumb = true
                        }
                    }
                }
            }
            return hasThumb
        }

        @JvmStatic
        fun extractFilesForUpload(context: Context, uris: List<Uri>): ArrayList<UploadItem> {
            val filesList = ArrayList<UploadItem>()
            for (uri in uris) {
                val fileToUpload: UploadItem = when(uri.scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        val displayName = getDisplayName(context, uri)
                        val item = UploadItem(displayName, uri)

                        item.setHasUniqueThumb(mimeHasUniqueThumb(uri, context.contentResolver))
                        item
                    }
                    ContentResolver.SCHEME_FILE -> {
                        val file = try {
                            // The URI string is percent-decoded first, so "my%20file.jpg" becomes
                            // "my file.jpg"; the raw string is used if UTF-8 is reported
                            // unsupported or the string cannot be decoded.
                            File(URLDecoder.decode(uri.toString(), "UTF-8"))
                        } catch (ex: UnsupportedEncodingException) {
                            File(uri.toString())
                        } catch (ex: IllegalArgumentException) {
                            File(uri.toString())
                        }
                        // The name comes from the decoded file, while the item keeps the original
                        // undecoded URI.
                        val item = UploadItem(file.name, uri)
                        item.setHasUniqueThumb(mimeHasUniqueThumb(file.absolutePath))
                        item
                    }
                    else -> NO_FILE_TO_UPLOAD
                }

                // Drops unsupported schemes. The remaining items keep the input order.
                if (fileToUpload != NO_FILE_TO_UPLOAD) {
                    filesList.add(fileToUpload)
                }
            }
            return filesList
        }

        @JvmStatic
        fun extractFilesForUploadFromImageData(context: Context, images: List<ImageData>): ArrayList<UploadItem> {
            // Only the URI of each ImageData is used.
            val extractDataFrom = images.map { it.uri }
            return extractFilesForUpload(context, extractDataFrom)
        }

        @JvmStatic
        fun getDisplayName(context: Context, uri: Uri): String {
            // Starts from the URI's last path segment, or new_file if it has none, so a failed or
            // empty query still leaves a name.
            var displayName = getDisplayNameFallback(context, uri.lastPathSegment)
            try {
                // use closes the cursor even when an exception is thrown. A null cursor is handled
                // inside the block.
                getCursor(context, uri).use { cursor ->
                    if (cursor == null) {
                        displayName = getDisplayNameFallback(context, uri.lastPathSegment)
                    } else {
                        // If the cursor has no rows, reading from it throws. The catch below logs
                        // this, and the name set before the query remains.
                        cursor.moveToFirst()

                        displayName = when {
                            cursor.columnCount <= 0 -> {
                                getDisplayNameFallback(context, uri.lastPathSegment)
                            }
                            else -> {
                                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                when {
                                    // A null or empty DISPLAY_NAME value falls back to new_file,
                                    // not to the path segment.
                                    nameIndex >= 0 -> getDisplayNameFallback(context, cursor.getString(nameIndex))
                                    else -> getDisplayNameFallback(context, uri.lastPathSegment)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any query failure is logged and swallowed, so the method still returns a name.
                AppUtils.logException("FragmentDirectory", "Exception", e, context)
            }

            // appending file extension if needed
            if (!displayName.contains(".")) {
                // Only names without any dot get an extension. For example, "IMG_1" with type
                // image/png becomes "IMG_1.png", while "a.b" is kept as it is whatever its type.
                val mimeType = context.contentResolver.getType(uri)
                if (!TextUtils.isEmpty(mimeType)) {
                    val fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                    if (!TextUtils.isEmpty(fileExt)) {
                        val extension = ".$fileExt"
                        if (!displayName.endsWith(extension)) {
                            displayName = buildString {
                                append(displayName)
                                append(extension)
                            }
                        }
                    }
                }
            }
            return displayName
        }
    }
}
