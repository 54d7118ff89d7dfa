package com.welsafen.backup.pdf

import io.reactivex.rxjava3.functions.BiConsumer
import timber.log.Timber

/**
 * Attached with doOnEvent, so it runs once the delete call has finished.
 */
class FileRemovedLogger(private val path: String) : BiConsumer<Unit, Throwable> {
    override fun accept(t: Unit?, u: Throwable?) {
        Timber.d("Backup file removed from file system, path=$path")
    }
}
