/*
 * Wraps java.io.File for the scanner: it makes folders on demand, builds paths, deletes plain
 * files only, and replaces one file by renaming another onto its path.
 */
package com.welsafen.mobile.documentscanner.list.utils

import timber.log.Timber
import java.io.File

/**
 * Util to create, delete and replace files and to clean the files of a directory.
 */
class FileUtils {

    /**
     * Directories and missing paths are skipped, and a failed delete is not reported.
     */
    private fun deleteFile(file: File) {
        if (!file.isDirectory && file.exists()) {
            file.delete()
        }
    }

    fun cleanDirectoryIfPossible(directory: File) {
        if (directory.exists() && directory.isDirectory) {
            // When listFiles returns null, nothing is deleted; subfolders and their contents stay
            // because deleteFile skips directories.
            val files = directory.listFiles() ?: return
            for (file in files) {
                deleteFile(file)
            }
        }
    }

    fun createDirIfNotExists(dirPath: String) {
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * Only the parent folder is made; the returned File may not exist on disk yet.
     */
    fun createFile(dirPath: String, fileName: String): File {
        createDirIfNotExists(dirPath)
        return File("$dirPath/$fileName")
    }

    fun delete(path: String) {
        deleteFile(File(path))
    }

    fun replace(target: String, destination: String) {
        Timber.d("File to replace, target=$target, destination=$destination")
        // The destination is removed first so the rename can take its path; the rename result is
        // only logged, not returned.
        delete(destination)
        Timber.d("File to replace status=${File(target).renameTo(File(destination))}")
    }
}
