/*
 * Reports InProgress as soon as the restore chain is subscribed, before any work runs on the
 * background scheduler.
 */
package com.welsafen.backup.pdf

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.jaldetro.state.DraftStore

class RestoreSubscribeCallback(private val callback: (DraftStore.EditState) -> Unit) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        callback(DraftStore.EditState.InProgress)
    }

}
