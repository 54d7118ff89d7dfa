/*
 * Hands out a FileAccess per path string; every one shares this object's file system and metadata
 * provider, which OkioPathFile reads through these internal fields.
 */
package com.welsafen.upload.file.okio

import com.welsafen.upload.file.FileAccess
import com.welsafen.upload.file.FileAccessFactory
import file.metadata.FileMetadataProvider
import okio.FileSystem

/**
 * Okio based [FileAccessFactory] implementation
 */
class OkioFileAccess(
    internal val fileSystem: FileSystem,
    internal val metadataAccess: FileMetadataProvider
): FileAccessFactory {

  override fun from(pathString: String): FileAccess {
    return OkioPathFile(pathString, this)
  }
}
