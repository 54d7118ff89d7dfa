/*
 * Splits a byte source into fixed-size chunks, counts chunks and computes a streamed SHA-512 hex
 * digest. Each public call wraps its InputStream or Source in a buffered source and closes it when
 * done, so a source serves only one call; readChunk reads from the start and skips to the offset
 * every time.
 */
package com.welsafen.upload.file.okio

import java.io.InputStream
import kotlin.math.ceil
import okio.BufferedSource
import okio.HashingSink
import okio.Source
import okio.blackholeSink
import okio.buffer
import okio.source

/**
 * Reads blocks of bytes from a file source using Okio buffered sources.
 */
internal object FileChunker {

  /**
   * Calculates how many bytes should be read for the given file for the given offset and chunk size.
   */
  private fun calculateByteCount(totalSize: Long, offset: Long, chunkSize: Long): Long {
    // Example: totalSize 10, offset 8, chunkSize 4 gives 2; an offset at or past the end gives 0.
    return if (totalSize >= offset + chunkSize) {
      chunkSize
    } else {
      val lastChunkSize = totalSize - offset
      if (lastChunkSize > 0) {
        lastChunkSize
      } else {
        0L
      }
    }
  }

  /**
   *  Returns input if buffer can return enough bytes to it.
   *  Otherwise return buffer's max size.
   */
  private fun enlarge(source: BufferedSource, size: Long): Long {
    // request asks the source to fill the buffer up to size; when it cannot, only the bytes
    // already buffered are used, which makes the final chunk shorter.
    return if (size > source.buffer.size && !source.request(size)) source.buffer.size else size
  }

  fun checksum(input: InputStream): String {
    return checksum(input.source())
  }

  fun checksum(source: Source): String {
    return source.buffer().use { bufferedSource ->
      HashingSink.sha512(blackholeSink()).use { hashingSink ->
        bufferedSource.readAll(hashingSink)
        // The blackhole sink discards the bytes, so only the SHA-512 digest is kept, as lowercase
        // hex.
        hashingSink.hash.hex()
      }
    }
  }

  fun countChunks(totalSize: Long, chunkSize: Long): Int {
    // Example: 10 bytes with chunkSize 4 gives ceil(2.5) = 3; a size of zero or less gives 0.
    return if (totalSize > 0)
      ceil(totalSize.toDouble() / chunkSize)
          .toInt()
    else
      0
  }

  fun readChunk(input: InputStream, totalSize: Long, chunkSize: Long, offset: Long): ByteArray {
    return readChunk(input.source(), totalSize, chunkSize, offset)
  }

  fun readChunk(source: Source, totalSize: Long, chunkSize: Long, offset: Long): ByteArray {
    return source.use {
      it.buffer().use { bufferedSource ->
        if (bufferedSource.exhausted()) {
          return ByteArray(0)
        }
        val enlarged = enlarge(bufferedSource, chunkSize)
        try {
          // skip throws when the source ends before offset bytes, and that case yields an empty
          // array.
          bufferedSource.skip(offset)
        } catch (exception: Exception) {
          return ByteArray(0)
        }
        val byteCount = calculateByteCount(totalSize, offset, enlarged)
        bufferedSource.readByteArray(byteCount)
      }
    }
  }

  fun readChunks(input: InputStream, chunkSize: Long): List<ByteArray> {
    return readChunks(input.source(), chunkSize)
  }

  fun readChunks(source: Source, chunkSize: Long): List<ByteArray> {
    return buildList<ByteArray> {
      source.use {
        it.buffer().use { bufferedSource ->
          while(!bufferedSource.exhausted()) {
            val readSize = enlarge(bufferedSource, chunkSize)
            val buffer = ByteArray(readSize.toInt())
            bufferedSource.read(buffer, 0, buffer.size)
            add(buffer)
          }
        }
      }
    }
  }
}
