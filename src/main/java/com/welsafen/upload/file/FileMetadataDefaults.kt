/*
 * Fallback metadata for when no real values can be read: size and both times are -1, and the entry
 * is neither a file nor a directory.
 */
package com.welsafen.upload.file

import file.metadata.FileMetadata

val DEFAULT_METADATA: FileMetadata = object : FileMetadata {
    override val fileSize: Long
        get() = -1L

    override val creationTime: Long
        get() = -1L

    override val modifiedTime: Long
        get() = -1L

    override val isFile: Boolean
        get() = false

    override val isDirectory: Boolean
        get() = false
}
