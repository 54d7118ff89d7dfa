/*
 * Declares the suspend chunk, file, copy and delete operations of the upload layer, each returning
 * its outcome as a Result. Where accepted, headers default to an empty map and the progress
 * callback is an optional suspend lambda taking two Long values. Each operation has a second form:
 * copy and delete each come with and without a FileType, and chunks have a regular and a large
 * variant.
 */
package com.welsafen.upload.api.core

import api.request.ChunkRequest
import api.request.FileRequest
import api.request.FileType
import app.upload2.ChunkResponse
import app.upload2.CopyResponse
import app.upload2.DeleteResponse
import app.upload2.FileResponse

interface UploadService {

  suspend fun uploadChunk(
    request: ChunkRequest,
    headers: Map<String, String> = emptyMap(),
    onProgress: (suspend (Long, Long) -> Unit)? = null
  ): Result<ChunkResponse>

  suspend fun copy(
    fileType: FileType,
    sourcePath: String,
    targetPath: String,
    onProgress: (suspend (Long, Long) -> Unit)? = null
  ): Result<CopyResponse>

  suspend fun delete(
    fileType: FileType,
    path: String
  ): Result<DeleteResponse>

  suspend fun delete(path: String): Result<DeleteResponse>

  suspend fun uploadFile(
    request: FileRequest,
    headers: Map<String, String> = emptyMap(),
    onProgress: (suspend (Long, Long) -> Unit)? = null
  ): Result<FileResponse>

  /**
   * Takes the same parameters and returns the same result type as uploadChunk.
   */
  suspend fun uploadLargeChunk(
    request: ChunkRequest,
    headers: Map<String, String> = emptyMap(),
    onProgress: (suspend (Long, Long) -> Unit)? = null
  ): Result<ChunkResponse>

  suspend fun copy(
    sourcePath: String,
    targetPath: String,
    onProgress: (suspend (Long, Long) -> Unit)? = null
  ): Result<CopyResponse>

  /**
   * This empty companion, named Factory, is the receiver for the create() extension, so callers
   * can write UploadService.create(...).
   */
  companion object Factory
}
