/*
 * Writes the document to the backup path for its key, picking the save call by the document's
 * runtime type, and turns the Completable into a Single of Unit for the save chain.
 */
package com.welsafen.backup.pdf

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.editor.PdfDocumentEditor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.FileOutputStream

class SaveToFileSystemMapper(
    private val document: BackupDocument<*>,
    private val owner: PdfBackupManager,
    private val key: String
) : Function<Unit, SingleSource<out Unit>> {

    override fun apply(unit: Unit): SingleSource<out Unit> {
        // The editor branch opens the stream only on subscription and closes it afterwards; any
        // other type throws during apply, failing the chain.
        val completable: Completable = when (val doc = document.type) {
            is PdfDocument -> doc.saveAsync(owner.buildFileBackupPath(key))
            is PdfDocumentEditor -> Completable.using(
                { FileOutputStream(File(owner.buildFileBackupPath(key))) },
                { out -> doc.saveDocument(owner.context, out, null) },
                { out -> out.close() }
            )
            else -> throw NoWhenBranchMatchedException()
        }

        return completable.toSingleDefault(Unit)
    }
}
