package com.welsafen.backup.pdf

import com.welsafen.mobile.model.FileRow
import io.reactivex.rxjava3.functions.BiConsumer
import timber.log.Timber

/**
 * Runs on success and on error alike; fileRow is null after a failed lookup.
 */
object ReplaceFileLogger : BiConsumer<FileRow?, Throwable?> {
    override fun accept(fileRow: FileRow?, t: Throwable?) {
        Timber.d("File to replace: $fileRow")
    }
}
