/*
 * Reads file metadata for a path string, choosing the source by whether the string names an
 * existing regular file on disk. Regular files go to an Okio-based metadata provider created on
 * first use. Anything else is parsed as a URI and queried through the content resolver for display
 * name, size, date added and date modified. A null cursor, an empty cursor or an unreadable column
 * falls back to DEFAULT_METADATA, -1 or an empty string instead of throwing.
 */
package com.welsafen.upload.file

import android.content.Context
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.welsafen.upload.file.okio.FileAccessFactory as OkioAccessFactory
import app.text.empty
import app.uri.toUri
import file.metadata.FileMetadata
import file.metadata.FileMetadataProvider
import java.io.File

class ContentResolverMetadataAccess(private val context: Context) : FileMetadataProvider {
    private fun fromContentResolver(pathString: String): FileMetadata {
        val columns = arrayOf(
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED
        )
        // Only the first row is read. A null cursor and a cursor with no rows both give
        // DEFAULT_METADATA, and use closes the cursor in both cases.
        return context.contentResolver.query(pathString.toUri(), columns, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    SimpleFileMetadata(
                        getName(cursor),
                        getLong(cursor, OpenableColumns.SIZE),
                        getLong(cursor, MediaStore.MediaColumns.DATE_ADDED),
                        getLong(cursor, MediaStore.MediaColumns.DATE_MODIFIED)
                    )
                } else {
                    DEFAULT_METADATA
                }
            } ?: DEFAULT_METADATA
    }

    /**
     * Returns -1 when the column value is null or reading it throws
     * CursorIndexOutOfBoundsException, the same -1 that DEFAULT_METADATA uses.
     */
    private fun getLong(cursor: Cursor, columnName: String): Long {
        return try {
            cursor.getColumnIndex(columnName)
                .let {
                    if (cursor.isNull(it)) null else cursor.getLong(it)
                } ?: -1L
        } catch (e: CursorIndexOutOfBoundsException) {
            -1L
        }
    }

    /**
     * Uses the same fallback as getLong, with an empty string in place of -1.
     */
    private fun getName(cursor: Cursor): String {
        return try {
            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                .let {
                    if (cursor.isNull(it)) null else cursor.getString(it)
                } ?: String.empty()
        } catch (e: CursorIndexOutOfBoundsException) {
            String.empty()
        }
    }

    private val okioMetadataAccess: FileMetadataProvider by lazy {
        OkioAccessFactory.createMetadataAccess()
    }

    private fun fromUri(pathString: String): FileMetadata = okioMetadataAccess.from(pathString)

    override fun from(pathString: String): FileMetadata =
        if (File(pathString).isFile) fromUri(pathString) else fromContentResolver(pathString)
}
