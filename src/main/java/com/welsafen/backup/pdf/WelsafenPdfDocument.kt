/*
 * Backup document wrapping a PdfDocument, which savePdf saves through saveAsync.
 */
package com.welsafen.backup.pdf

import com.pspdfkit.document.PdfDocument

data class WelsafenPdfDocument(
    override val type: PdfDocument
) : BackupDocument<PdfDocument>
