package com.welsafen.backup.pdf

import io.reactivex.rxjava3.functions.BiConsumer
import timber.log.Timber

/**
 * Runs through doOnEvent once the remove chain terminates, logging the key.
 */
class RemoveSuccessLogger(private val key: String) : BiConsumer<Unit, Throwable?> {
    override fun accept(t: Unit?, throwable: Throwable?) {
        Timber.d("Backup remove success, key=$key")
    }

}
