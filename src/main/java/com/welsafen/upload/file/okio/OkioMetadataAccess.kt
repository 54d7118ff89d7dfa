/*
 * Creates metadata objects for paths; defaultLongValue is read on each property access, so
 * changing it affects existing objects too.
 */
package com.welsafen.upload.file.okio

import file.metadata.FileMetadata
import file.metadata.FileMetadataProvider
import okio.FileSystem

class OkioMetadataAccess(
    internal val fileSystem: FileSystem
) : FileMetadataProvider {

  var defaultLongValue = 0.toLong()

  override fun from(pathString: String): FileMetadata {
    return OkioFileMetadata(pathString, this)
  }
}
