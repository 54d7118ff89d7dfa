/*
 * Gives read-only FileAccess over a content URI string. Each read reopens the stream through
 * openInputStreamWithPermission, so no stream is held between calls. Size comes from metadata
 * loaded once, on first use, from the injected provider, which defaults to
 * ContentResolverMetadataAccess. Writing, appending, bulk chunk reads and directory creation throw
 * NotImplementedError.
 */
package com.welsafen.upload.file

import android.content.Context
import com.welsafen.upload.file.okio.FileChunker
import app.text.empty
import app.uri.toUri
import file.metadata.FileMetadataProvider
import app.permissions.PermissionsHelper
import timber.log.Timber
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class ContentUriFile(
    private val pathString: String,
    private val context: Context,
    private val metadataAccess: FileMetadataProvider = ContentResolverMetadataAccess(context)
) : FileAccess {
    @Throws(FileNotFoundException::class)
    private fun openInputStreamWithPermission(): InputStream? {
        // Any Throwable from granting permission or opening the stream is logged and rethrown as
        // FileNotFoundException. A null stream is returned as is, and the callers turn it into an
        // empty result.
        return try {
            PermissionsHelper.tryGrantUriPermission(context, pathString.toUri())
            context.contentResolver.openInputStream(pathString.toUri())
        } catch (e: Throwable) {
            Timber.e(e, "Open input stream error, path=$pathString")
            throw FileNotFoundException("File not found")
        }
    }

    /**
     * Decodes the bytes as UTF-8, Kotlin's default for String(ByteArray).
     */
    @Throws(FileNotFoundException::class)
    override fun read(): String = String(readByteArray())

    @Throws(FileNotFoundException::class)
    override fun readByteArray(): ByteArray {
        return openInputStreamWithPermission()?.use { it.readBytes() } ?: byteArrayOf()
    }

    @Throws(FileNotFoundException::class)
    override fun checksum(): String {
        return openInputStreamWithPermission()
            ?.use {
                FileChunker.checksum(it)
            } ?: String.empty()
    }

    @Throws(IOException::class)
    override fun readChunk(offset: Long, chunkSize: Long): ByteArray {
        // The stream is reopened at byte zero on every call. totalSize comes from metadata and is
        // -1 when the provider could not read a size.
        return openInputStreamWithPermission()
            ?.use {
                FileChunker.readChunk(
                    input = it,
                    totalSize = size(),
                    offset = offset,
                    chunkSize = chunkSize
                )
            } ?: byteArrayOf()
    }

    override fun readChunks(chunkSize: Long): List<ByteArray> {
        throw NotImplementedError("The method is not supported")
    }

    override fun appendChunk(bytes: ByteArray): Nothing = throw NotImplementedError("The method is not supported")

    override fun countChunks(chunkSize: Long): Int =
        FileChunker.countChunks(
            totalSize = size(),
            chunkSize = chunkSize
        )

    /**
     * Returns true without checking the URI, so a missing source shows up only when a read fails
     * to open it.
     */
    override fun exists(): Boolean = true

    override fun write(vararg text: String): Nothing = throw NotImplementedError("The method is not supported")

    override fun size(): Long = metadata.fileSize

    override fun append(vararg text: String): Nothing = throw NotImplementedError("The method is not supported")

    override fun createDirectories(): Nothing = throw NotImplementedError("The method is not supported")

    private val metadata by lazy {
        metadataAccess.from(pathString)
    }
}
