/*
 * Wraps the restored EditPdfFile in a Success state and hands it to the callback given to restore.
 */
package com.welsafen.backup.pdf

import com.welsafen.mobile.preview.edit.EditPdfFile
import io.reactivex.rxjava3.functions.Consumer
import app.jaldetro.state.DraftStore

class RestoreSuccessCallback(private val callback: (DraftStore.EditState) -> Unit) : Consumer<EditPdfFile> {
    override fun accept(editPdfFile: EditPdfFile) {
        callback(DraftStore.EditState.Success(editPdfFile))
    }

}
