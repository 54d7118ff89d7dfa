/*
 * Maps any restore failure to the Error state; the throwable itself is not passed to the callback.
 */
package com.welsafen.backup.pdf

import io.reactivex.rxjava3.functions.Consumer
import app.jaldetro.state.DraftStore

class RestoreErrorCallback(private val callback: (DraftStore.EditState) -> Unit) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback(DraftStore.EditState.Error)
    }

}
