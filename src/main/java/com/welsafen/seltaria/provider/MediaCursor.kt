/*
 * Converts every remaining row of a MediaStore image cursor into LocalImageData. It advances with
 * moveToNext from the current position and neither rewinds nor closes the cursor, since closing
 * belongs to the caller.
 */
package com.welsafen.seltaria.provider

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import com.welsafen.seltaria.provider.MediaColumns.Column

internal fun Cursor.toDetectedImages(): List<ImageData> {
    val cursor = this

    // getColumnIndexOrThrow throws IllegalArgumentException if the projection lacks a column, so
    // the cursor must come from provideProjection.
    val colId = cursor.getColumnIndexOrThrow(MediaColumns.MEDIA_ID)
    val colName = cursor.getColumnIndexOrThrow(MediaColumns.MEDIA_DISPLAY_NAME)
    val colTimestamp = cursor.getColumnIndexOrThrow(MediaColumns.MEDIA_DATE_TAKEN)
    val colSize = cursor.getColumnIndexOrThrow(MediaColumns.MEDIA_SIZE)
    val colPath = cursor.getColumnIndexOrThrow(Column.MEDIA_PATH)

    val images = ArrayList<ImageData>()
    while (cursor.moveToNext()) {
        val mediaId = cursor.getLong(colId)
        // When DISPLAY_NAME is null, the name falls back to the text after the last '/' of
        // RELATIVE_PATH.
        val name =
            cursor.getString(colName) ?: cursor.getString(colPath).substringAfterLast('/')

        val takenAt = cursor.getLong(colTimestamp)
        val size = cursor.getInt(colSize)

        // Example: id 42 yields EXTERNAL_CONTENT_URI with "/42" appended.
        val contentUri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            mediaId
        )

        images.add(LocalImageData(contentUri, name, takenAt, size))
    }
    return images
}
