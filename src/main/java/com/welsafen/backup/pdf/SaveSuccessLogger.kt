package com.welsafen.backup.pdf

import io.reactivex.rxjava3.functions.BiConsumer
import timber.log.Timber

/**
 * Logs the key of the backup once the save chain terminates.
 */
class SaveSuccessLogger(private val toBackup: PdfToBackup) : BiConsumer<Unit, Throwable?> {
    override fun accept(t: Unit?, throwable: Throwable?) {
        Timber.d("Backup success, key=${toBackup.key}")
    }

}
