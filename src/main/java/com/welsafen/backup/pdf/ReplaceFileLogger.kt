/*
 * Debug-logs the looked-up file row, which prints null when the lookup failed.
 */
package com.welsafen.backup.pdf

import com.welsafen.mobile.model.FileRow
import timber.log.Timber

object ReplaceFileLogger : (FileRow?, Throwable?) -> Unit {
    override fun invoke(fileRow: FileRow?, throwable: Throwable?) {
        Timber.d("File to replace: $fileRow")
    }
}
