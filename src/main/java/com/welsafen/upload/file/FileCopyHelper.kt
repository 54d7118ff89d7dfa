/*
 * Copies the content behind a URI into the app cache directory and returns the path of the copy.
 */
package com.welsafen.upload.file

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import annotations.ApiAnnotation
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar

object FileCopyHelper {
    @ApiAnnotation
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun resolveContentPathByCopy(context: Context, uri: Uri): String {
        // A null cursor, a null stream or any exception while copying ends in
        // FileNotFoundException. Exceptions are logged before that.
        return context.contentResolver.query(
            uri,
            null,
            null,
            null,
            null
        )?.use { cursor ->
            cursor.moveToFirst()
            try {
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    val file = File(context.cacheDir, cursor.createFileName())
                    // A file that already has the same name is reused and not copied again.
                    if (!file.exists()) {
                        file.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
                    }
                    file.path
                }
            } catch (exc: Exception) {
                Timber.e(exc, "Unable to copy file from uri=$uri")
                null
            }
        } ?: throw FileNotFoundException("File not found")
    }

    /**
     * Prefixes the current time in milliseconds and keeps only the last path segment of the
     * display name. For example, display name a/b.pdf at time 1700 gives 1700_b.pdf.
     */
    private fun Cursor.createFileName(): String {
        val displayName = getString(getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)).toString()
        return Calendar.getInstance().timeInMillis.toString() + "_" + File(displayName).name
    }
}
