/*
 * Turns one upload item plus its scanned page images into a PDF and reports progress, success or
 * failure through StatusListener. generatePdf checks that exactly one item was passed and logs
 * analytics for a rename and for the submit. It then builds a PdfGenerator observable, applies the
 * scheduling transformer, shows progress when subscribed and routes the result to the listener.
 * The subscription is registered with addToCompositeSubscription from the lifecycle base class.
 */
package com.welsafen.mobile.documentscanner.pdf

import android.content.Context
import app.errors2.OutOfMemoryScanException
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.list.SchedulingTransformer
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import com.welsafen.mobile.documentscanner.list.utils.DocumentFileNameGenerator
import com.welsafen.mobile.upload.UploadItem
import com.welsafen.mobile.utils.LifecycleSubscriptionManager

class DocumentScannerUploadHelper(private val context: Context, private val statusListener: StatusListener) :
        LifecycleSubscriptionManager() {

    /**
     * Generated once, on first access, and reused afterwards; generatePdf compares the item's name
     * against it to detect a rename.
     */
    val fileName: String by lazy { DocumentFileNameGenerator(context).generate() }

    private val cacheManager = CacheManager()
    private val scheduler = SchedulingTransformer<UploadItem>()

    fun generatePdf(filesToUpload: ArrayList<UploadItem>, imagesList: List<DocumentScannerPageItem>,
                    ignoreWifi: Boolean, ignoreCell: Boolean) {
        // Precondition: the list must hold exactly one item, since only index 0 becomes the PDF.
        if (filesToUpload.size != 1) {
            throw IllegalStateException("there should be only one file here")
        } else {
            // A rename is logged only when the name differs from the generated default.
            if (filesToUpload[0].name != fileName) {
                ScannerEvents.createRename().log()
            }
            ScannerEvents.createSubmit(imagesList.size).log()
        }

        val pdfGenerator = PdfGenerator(context, cacheManager)

        val subscription = pdfGenerator.generatePdfObservable(filesToUpload[0], imagesList)
                .compose(scheduler)
                .doOnSubscribe { statusListener.showProgressForPdf() }
                .subscribe(
                        { file -> statusListener.onPdfGenerated(arrayListOf(file), ignoreWifi, ignoreCell) },
                        { throwable ->
                            if (throwable is OutOfMemoryScanException) {
                                // An out-of-memory failure shows its own message; any other error
                                // falls back to the generic string resource.
                                statusListener.showGeneratingPdfError(throwable.localizedMessage)
                            } else {
                                statusListener.showGeneratingPdfError(context.getString(
                                        R.string.document_scanner_create_pdf_fail))
                            }
                        })
        subscription.addToCompositeSubscription()
    }

    interface StatusListener {
        fun showProgressForPdf()
        fun onPdfGenerated(files: ArrayList<UploadItem>, ignoreWifi: Boolean, ignoreCell: Boolean)
        fun showGeneratingPdfError(errorMessage: String)
    }
}
