/*
 * Declares one factory method that builds an EditPdfFile from a PdfDocument and an int index.
 */
package com.pspdfkit.document.sharing;

import com.pspdfkit.document.PdfDocument;

public interface SharingOptionsFactory {
    EditPdfFile createSharingOptions( PdfDocument pdfDocument, int index );
}
