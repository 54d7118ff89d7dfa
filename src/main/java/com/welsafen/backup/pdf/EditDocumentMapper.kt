/*
 * Maps a file row to an EditPdfFile inside a Single, so reading the stored backup path happens
 * when the restore chain subscribes, on its scheduler.
 */
package com.welsafen.backup.pdf

import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.preview.edit.EditPdfFile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.io.File

class EditDocumentMapper(private val owner: PdfBackupManager) : Function<FileRow, SingleSource<out EditPdfFile>> {
    override fun apply(fileRow: FileRow): SingleSource<out EditPdfFile> {
        return Single.fromCallable { createEditDocument(fileRow, owner) }
    }

    private fun createEditDocument(fileRow: FileRow, owner: PdfBackupManager): EditPdfFile {
        // The File comes from the path stored under the row's cloud id.
        return EditPdfFile(
            fileRow.cloudId,
            fileRow.path,
            File(owner.storage.get(fileRow.cloudId)),
            true
        )
    }
}
