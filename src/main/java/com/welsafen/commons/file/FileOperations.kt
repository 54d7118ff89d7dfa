package com.welsafen.commons.file

import timber.log.Timber
import java.io.File
import java.io.IOException

object FileOperations {

    // Copies without overwriting an existing destination file.
    @JvmStatic
    fun copyFile(source: File, destination: File): Boolean {
        // copyTo throws when the destination already exists; that and any other error return
        // false.
        return try {
            source.copyTo(destination)
            true
        } catch (error: Throwable) {
            Timber.e(error, "Copy file error")
            false
        }
    }

    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        return try {
            file != null && file.exists() && file.delete()
        } catch (error: Throwable) {
            Timber.e(error, "Delete file error")
            false
        }
    }

    /**
     * Locks on FileOperations. A false result can follow a partial deletion.
     */
    @JvmStatic
    @Synchronized
    fun deleteRecursively(file: File?): Boolean {
        return try {
            file?.deleteRecursively() ?: false
        } catch (error: Throwable) {
            Timber.e(error, "Delete recursively file error")
            false
        }
    }

    @JvmStatic
    fun moveFile(source: File, destination: File): Boolean {
        return try {
            // Missing parent directories are created first. A mkdirs failure is not checked and
            // surfaces as renameTo returning false.
            when {
                destination.parentFile?.exists() == true -> Unit
                else -> destination.parentFile?.mkdirs()
            }
            if (source.exists()) {
                source.renameTo(destination)
            } else {
                false
            }
        } catch (error: Throwable) {
            Timber.e(error, "Move file error")
            false
        }
    }

    /**
     * The copy keeps the extension, e.g. "report.pdf" gets a ".pdf" temp file, deleted at JVM
     * exit. On IOException the original file is returned instead of a copy.
     */
    fun duplicateAsTemporaryFile(file: File): File {
        return try {
            File.createTempFile("temporaryFile", ".${file.name.getFileExtension()}").also {
                file.copyTo(target = it, overwrite = true)
                it.deleteOnExit()
            }
        } catch (ignore: IOException) {
            file
        }
    }

    /**
     * Copy one file from source path to destination path.
     * @return true - if copy file operation was successful
     * @param source source file path to be copied
     * @param destination destination of copied file
     * @param overwrite when file with destination path previously existed it is case when it should be overwritten
     */
    fun copyFile(source: File, destination: File, overwrite: Boolean = false): Boolean {
        return try {
            // With overwrite false, an existing destination makes copyTo throw, which returns
            // false.
            source.copyTo(destination, overwrite)
            true
        } catch (error: Throwable) {
            Timber.e(error, "Copy file error")
            false
        }
    }
}
