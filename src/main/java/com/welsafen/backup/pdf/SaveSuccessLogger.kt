/*
 * Debug-logs the backup key each time the save chain ends.
 */
package com.welsafen.backup.pdf

import timber.log.Timber

class SaveSuccessLogger(private val toBackup: PdfToBackup) : (Unit?, Throwable?) -> Unit {
    override fun invoke(result: Unit?, throwable: Throwable?) {
        Timber.d("Backup success, key=${toBackup.key}")
    }

}
