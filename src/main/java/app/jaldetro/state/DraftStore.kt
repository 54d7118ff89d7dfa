/*
 * Contract for keeping edit records by key. restore passes its outcome to a callback as EditState,
 * and Success carries the EditPdfFile.
 */
package app.jaldetro.state

import com.welsafen.mobile.preview.edit.EditPdfFile

interface DraftStore<D : EditData, T : EditRecord<out D>> {
    fun contains(key: String): Boolean

    fun restore(key: String, block: (EditState) -> Unit)

    fun save(record: T)

    fun remove(key: String)

    sealed class EditState {
        data object InProgress : EditState()
        data class Success(val editPdfFile: EditPdfFile) : EditState()
        data object Error : EditState()
    }
}
