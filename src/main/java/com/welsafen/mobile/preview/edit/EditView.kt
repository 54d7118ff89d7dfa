/*
 * View contract for the PDF edit screen: starting and ending an edit, uploading to a cloud path,
 * and access to the PSPDFKit document, the document editor, which may be null, and the thumbnail
 * grid.
 */
package com.welsafen.mobile.preview.edit

import app.mvp.BaseView
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.PdfThumbnailGrid
import com.pspdfkit.document.editor.PdfDocumentEditor

interface EditView : BaseView {
    fun setup()
    fun clean()
    fun cancelEdition()
    fun finishEdition()
    fun uploadFile(cloudPath: String, newFileName : String)
    fun providePdfDocument(): PdfDocument
    fun providePdfDocumentEditor(): PdfDocumentEditor?
    fun provideThumbnailGridView() : PdfThumbnailGrid
}
