/*
 * Turns a Uri into a File by querying its provider for the _data column and wrapping the first
 * row's value. The result is null when the query gives no cursor or no rows.
 */
package com.welsafen.commons.file

import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.File

object UriFileResolver {

    private fun getDataColumn(
        context: Context, uri: Uri, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(
            column
        )
        try {
            cursor = context.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // A provider without this column makes this throw; finally still closes the
                // cursor, and the exception reaches getFileFromUri's caller.
                val index = cursor.getColumnIndexOrThrow(column)
                // A null value in the row also leads getFileFromUri to return null.
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    fun getFileFromUri(
        context: Context, uri: Uri,
    ): File? {
        getDataColumn(context, uri, null, null)?.let {
            return File(it)
        }
        return null
    }
}
