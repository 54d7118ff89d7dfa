package com.welsafen.backup.pdf

import android.content.Context
import com.pspdfkit.document.PdfDocument
import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.io.FileOutputStream
import com.pspdfkit.document.editor.PdfDocumentEditor

/**
 * Unknown wrapped types throw at call time, not on subscribe; the FileOutputStream is opened on
 * subscribe and closed when the save ends.
 */
fun BackupDocument<*>.savePdf(context: Context, filePath: String) : Completable {
    return when(val document = type) {
        is PdfDocument -> document.saveAsync(filePath)
        is PdfDocumentEditor -> Completable.using(
            { FileOutputStream(File(filePath)) },
            { stream -> document.saveDocument(context, stream, null) },
            { stream -> stream.close() }
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
