/*
 * Maps a path string to the FileAccess that handles it.
 */
package com.welsafen.upload.file

interface FileAccessFactory {
    fun from(pathString: String): FileAccess
}
