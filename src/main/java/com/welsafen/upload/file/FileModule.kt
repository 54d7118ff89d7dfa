/*
 * Registers Koin bindings: a single shared okio FileSystem, plus a new Okio-based
 * FileAccessFactory and FileMetadataProvider on each request, with constructor arguments resolved
 * through get().
 */
package com.welsafen.upload.file

import com.welsafen.upload.file.okio.OkioFileAccess
import com.welsafen.upload.file.okio.OkioMetadataAccess
import file.metadata.FileMetadataProvider
import okio.FileSystem
import org.koin.dsl.module

val fileModule = module {
    single { FileSystem.SYSTEM }
    factory<FileAccessFactory> { OkioFileAccess(get(), get()) }
    factory<FileMetadataProvider> { OkioMetadataAccess(get()) }
}
