/*
 * Serializable operations awaiting draft-folder confirmation: rename one row, delete several rows,
 * or move with an overwrite choice.
 */
package com.welsafen.mobile.draft

import com.welsafen.mobile.model.FileRow
import java.io.Serializable

sealed class DraftAction : Serializable {
    class Rename(val fileRow: FileRow) : DraftAction()
    class Delete(val fileRows: List<FileRow>) : DraftAction()
    class Move(val overwrite: Boolean) : DraftAction() {
        val action = "Move"
    }
}
