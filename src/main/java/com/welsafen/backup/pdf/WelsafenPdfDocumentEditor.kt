/*
 * Backup document wrapping a PdfDocumentEditor, which savePdf writes through a file stream.
 */
package com.welsafen.backup.pdf

import com.pspdfkit.document.editor.PdfDocumentEditor

data class WelsafenPdfDocumentEditor(
    override val type: PdfDocumentEditor
) : BackupDocument<PdfDocumentEditor>
