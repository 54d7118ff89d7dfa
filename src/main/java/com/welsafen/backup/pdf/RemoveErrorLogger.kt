/*
 * Logs a remove failure at error level with the throwable and the key.
 */
package com.welsafen.backup.pdf

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class RemoveErrorLogger(private val key: String) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val msg = "Backup remove error, key=$key"
        Timber.e(throwable, msg)
    }
}
