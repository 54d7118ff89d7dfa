package com.welsafen.backup.pdf

import pdfeditor.PdfDocumentEditor

/**
 * Wraps a PdfDocumentEditor; savePdf writes it through a FileOutputStream.
 */
data class WelsafenPdfDocumentEditor(
    override val type: PdfDocumentEditor
) : BackupDocument<PdfDocumentEditor>
