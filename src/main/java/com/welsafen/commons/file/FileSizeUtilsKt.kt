/*
 * Reads a Uri's size on the IO dispatcher. File Uris use File.length, and content Uris read the
 * provider's OpenableColumns.SIZE column. Any other scheme, a null cursor or any thrown error
 * gives 0.
 */
package com.welsafen.commons.file

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.net.toFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fileSize(uri: Uri, context: Context): Long =
    withContext(Dispatchers.IO) {
        val columns = arrayOf(OpenableColumns.SIZE)

        when (uri.scheme) {
            "file" -> {
                uri.toFile().length()
            }

            "content" -> {
                try {
                    context.contentResolver.query(uri, columns, null, null, null)
                        ?.use { cursor ->
                            cursor.moveToFirst()
                            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                            cursor.getLong(sizeIndex)
                        } ?: 0L
                } catch (e: Throwable) {
                    0L
                }
            }

            else -> {
                0L
            }
        }
    }
