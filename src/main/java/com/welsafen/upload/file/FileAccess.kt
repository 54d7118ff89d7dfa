/*
 * Defines the operations shared by file-like sources: whole-content and chunked reads, checksum,
 * size, existence, writes and directory creation.
 */
package com.welsafen.upload.file

import java.io.FileNotFoundException
import java.io.IOException

interface FileAccess {
    @Throws(FileNotFoundException::class)
    fun read(): String

    @Throws(FileNotFoundException::class)
    fun readByteArray(): ByteArray

    @Throws(IOException::class)
    fun checksum(): String

    @Throws(IOException::class)
    fun readChunk(offset: Long, chunkSize: Long): ByteArray

    @Throws(IOException::class)
    fun readChunks(chunkSize: Long): List<ByteArray>

    /**
     * ContentUriFile rejects appendChunk, write, append, createDirectories and readChunks by
     * throwing NotImplementedError.
     */
    fun appendChunk(bytes: ByteArray)

    fun countChunks(chunkSize: Long): Int

    fun exists(): Boolean

    fun write(vararg text: String)

    fun size(): Long

    fun append(vararg text: String)

    @Throws(IOException::class)
    fun createDirectories()
}
