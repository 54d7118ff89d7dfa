/*
 * Reads Okio metadata for one path once, at construction, so later changes on disk are not seen.
 * When the path has no metadata, or a time or size is absent, the Long properties fall back to the
 * provider's defaultLongValue and both Boolean checks give false.
 */
package com.welsafen.upload.file.okio

import file.metadata.FileMetadata
import okio.FileMetadata as OkioMetadata
import okio.Path
import okio.Path.Companion.toPath

/**
 * Okio Path based [FileMetadata] implementation. It keeps the local file metadata.
 */
internal class OkioFileMetadata(
    pathString: String,
    private val access: OkioMetadataAccess
): FileMetadata {

  private val path: Path = pathString.toPath()

  private val metadata: OkioMetadata? = access.fileSystem.metadataOrNull(path)

  override val creationTime: Long
    get() = metadata?.createdAtMillis ?: access.defaultLongValue

  override val modifiedTime: Long
    get() = metadata?.lastModifiedAtMillis ?: access.defaultLongValue

  override val isDirectory: Boolean get() = metadata?.isDirectory ?: false

  override val isFile: Boolean get() = metadata?.isRegularFile ?: false

  override val fileSize: Long
    get() = metadata?.size ?: access.defaultLongValue
}
