/*
 * Gives file operations on one path: text and byte reads, writes, appends, existence checks and
 * chunked reads. Every call opens its own source or sink through the shared file system and closes
 * it before returning; size comes from a fresh metadata lookup, and chunk work is delegated to
 * FileChunker.
 */
package com.welsafen.upload.file.okio

import com.welsafen.upload.file.FileAccess
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer

/**
 * Okio Path based [FileAccess] implementation.
 */
internal class OkioPathFile(
    private val pathString: String,
    private val access: OkioFileAccess
): FileAccess {

  private val path: Path = pathString.toPath()

  /**
   * A new metadata snapshot is taken per call, so a missing file reports the provider's default
   * value.
   */
  override fun size(): Long = access.metadataAccess.from(pathString).fileSize

  override fun read(): String = access.fileSystem.source(path).buffer().use {
    it.readUtf8()
  }

  override fun readByteArray(): ByteArray = access.fileSystem.source(path).buffer().use {
    it.readByteArray()
  }

  override fun append(vararg text: String) = access.fileSystem.appendingSink(path).buffer().use {
    text.forEach { string ->
      it.writeUtf8(string)
    }
  }

  /**
   * The false flag lets the sink create the file if needed; any existing content is replaced.
   */
  override fun write(vararg text: String) = access.fileSystem.sink(path, false).buffer().use {
    text.forEach { string ->
      it.writeUtf8(string)
    }
  }

  override fun exists(): Boolean {
    return try {
      access.fileSystem.exists(path)
    } catch (exception: Throwable) {
      // Any failure during the check, not only absence, is reported as false.
      false
    }
  }

  override fun createDirectories() {
    access.fileSystem.createDirectories(path)
  }

  override fun readChunk(offset: Long, chunkSize: Long): ByteArray {
    return FileChunker.readChunk(access.fileSystem.source(path), size(), chunkSize, offset)
  }

  override fun readChunks(chunkSize: Long): List<ByteArray> {
    return FileChunker.readChunks(access.fileSystem.source(path), chunkSize)
  }

  override fun appendChunk(bytes: ByteArray) {
    // The false flag means the file is created when absent rather than the append failing.
    access.fileSystem.appendingSink(path, false).use { sink ->
      sink.buffer().use {
        it.write(bytes)
      }
    }
  }

  override fun checksum(): String {
    return FileChunker.checksum(access.fileSystem.source(path))
  }

  override fun countChunks(chunkSize: Long): Int {
    return FileChunker.countChunks(size(), chunkSize)
  }
}
