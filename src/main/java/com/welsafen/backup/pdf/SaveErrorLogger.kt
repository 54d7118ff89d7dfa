/*
 * Logs a save failure at error level with the throwable and the backup key.
 */
package com.welsafen.backup.pdf

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SaveErrorLogger(private val toBackup: PdfToBackup) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Backup error, key=${toBackup.key}")
    }
}
