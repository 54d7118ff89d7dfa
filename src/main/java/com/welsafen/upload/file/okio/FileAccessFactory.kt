/*
 * Builds the Okio-backed metadata provider and file access, both on the system file system; pass
 * the provider from createMetadataAccess into createFileAccess.
 */
package com.welsafen.upload.file.okio

import file.metadata.FileMetadataProvider
import okio.FileSystem

/**
 * Creates [OkioFileAccess] instances
 */
object FileAccessFactory {
  fun createMetadataAccess(): FileMetadataProvider {
    return OkioMetadataAccess(FileSystem.SYSTEM)
  }
  fun createFileAccess(metadataAccess: FileMetadataProvider): com.welsafen.upload.file.FileAccessFactory {
    return OkioFileAccess(FileSystem.SYSTEM, metadataAccess)
  }
}
