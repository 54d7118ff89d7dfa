/*
 * Debug-logs the path when the file deletion Single ends.
 */
package com.welsafen.backup.pdf

import timber.log.Timber

class FileRemovedLogger(private val path: String) : (Unit?, Throwable?) -> Unit {
    override fun invoke(result: Unit?, throwable: Throwable?) {
        Timber.d("Backup file removed from file system, path=$path")
    }
}
