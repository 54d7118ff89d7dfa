/*
 * Picks a FileAccess for a path string. A string that names an existing regular file gets an
 * Okio-backed accessor, and anything else is treated as a content URI and wrapped in
 * ContentUriFile. The Okio factory and its metadata provider are created on first use and then
 * reused by this factory instance.
 */
package com.welsafen.upload.file

import android.content.Context
import com.welsafen.upload.file.okio.FileAccessFactory as OkioAccessFactory
import file.metadata.FileMetadataProvider
import java.io.File

class DefaultFileAccessFactory(private val context: Context) : FileAccessFactory {
    private fun fromContentResolver(pathString: String): FileAccess = ContentUriFile(
        pathString = pathString,
        context = context
    )

    private val okioMetadataAccess: FileMetadataProvider by lazy {
        OkioAccessFactory.createMetadataAccess()
    }

    private val okioFileAccess: FileAccessFactory by lazy {
        OkioAccessFactory.createFileAccess(okioMetadataAccess)
    }

    private fun fromUri(pathString: String): FileAccess = okioFileAccess.from(pathString)

    override fun from(pathString: String): FileAccess =
        if (File(pathString).isFile) fromUri(pathString) else fromContentResolver(pathString)
}
