/*
 * Holds size and time values together with a display name. It always reports a regular file and
 * never a directory.
 */
package com.welsafen.upload.file

import file.metadata.FileMetadata

class SimpleFileMetadata(
    private val name: String,
    override val fileSize: Long,
    override val creationTime: Long,
    override val modifiedTime: Long
) : FileMetadata {
    fun name(): String = name

    override val isFile: Boolean
        get() = true

    override val isDirectory: Boolean
        get() = false
}
