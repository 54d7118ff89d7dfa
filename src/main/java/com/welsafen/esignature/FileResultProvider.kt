/*
 * Yields a completed PDF screen for the file given at construction.
 */
package com.welsafen.esignature

import java.io.File

internal class FileResultProvider(private val file: File) : () -> SignatureScreen {
    override operator fun invoke() = SignatureScreen.SignDocumentScreen.PdfScreen.PdfCompletedScreen(file)
}
