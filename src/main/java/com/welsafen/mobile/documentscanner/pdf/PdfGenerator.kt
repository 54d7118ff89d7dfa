/*
 * Builds a PDF with one page per scanned image and saves it to a cache file whose URI is written
 * back into the upload item. generatePdfObservable wraps the work in fromCallable, so nothing runs
 * until subscription, and then emits that same item. generatePdf initialises PDFBox, fills a
 * PDDocument through createPdf, saves it, and rethrows OutOfMemoryError as
 * OutOfMemoryScanException. prepareBitmap decodes the original photo, warps it when it has four
 * corners, then rotates it.
 */
package com.welsafen.mobile.documentscanner.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.errors2.OutOfMemoryScanException
import com.welsafen.mobile.documentscanner.ImageOperations
import com.welsafen.mobile.documentscanner.cornerdetection.PerspectiveWarper
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import com.welsafen.mobile.upload.UploadItem
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import rx.Observable

class PdfGenerator(// for init PDFBOX external library
        private val context: Context, private val cacheManager: CacheManager,
        private val imageOperations: ImageOperations = ImageOperations(),
        private val transformHelper: PerspectiveWarper = PerspectiveWarper()) {

    fun generatePdfObservable(fileToUpload: UploadItem, images: List<DocumentScannerPageItem>): Observable<UploadItem> {
        // Each subscription runs the whole generation again.
        return Observable.fromCallable {
            generatePdf(fileToUpload, images)
            fileToUpload
        }
    }

    @Throws(OutOfMemoryScanException::class)
    private fun generatePdf(file: UploadItem, list: List<DocumentScannerPageItem>) {
        // Must run before any PDFBox document is created; it is called on every generation.
        PDFBoxResourceLoader.init(context) // init PDFBOX
        try {
            val document = PDDocument()
            // use closes the document after saving, and also when page creation or saving throws.
            document.use {
                createPdf(it, list)

                val pdfFile = cacheManager.createPdfCacheFile(file.name, context)
                document.save(pdfFile)

                // Mutates the caller's item, so the item emitted downstream carries the new PDF
                // location.
                file.uri = Uri.fromFile(pdfFile)
            }
        } catch (exception: OutOfMemoryError) {
            // Lets the helper recognise memory exhaustion by type and show its message.
            throw OutOfMemoryScanException()
        }
    }

    private fun createPdf(document: PDDocument, pages: List<DocumentScannerPageItem>) {
        pages.forEach { item ->
            val bitmapForImage = prepareBitmap(item)
            // The page size equals the bitmap's pixel size in PDF units, e.g. a 1000x1400 bitmap
            // gives a 1000x1400 page that the image at the origin fills exactly.
            val pdPage = PDPage(PDRectangle(bitmapForImage.width.toFloat(), bitmapForImage.height.toFloat()))
            document.addPage(pdPage)
            // JPEG quality 0.9 at 300 dpi.
            val image = JPEGFactory.createFromImage(document, bitmapForImage, 0.9f, 300)
            PDPageContentStream(document, pdPage).use {
                it.drawImage(image, 0f, 0f, image.width.toFloat(), image.height.toFloat())
            }
        }
    }

    private fun prepareBitmap(item: DocumentScannerPageItem): Bitmap {
        var bitmapForImage = BitmapFactory.decodeFile(item.originalPhotoPath)
        // Only exactly four corners trigger the perspective warp; any other count keeps the full
        // photo.
        if (item.corners.size == 4) {
            bitmapForImage = transformHelper.transformImage(bitmapForImage!!, item.corners)
        }
        // Rotation comes after warping, so the corners are applied in the coordinates of the
        // unrotated original.
        bitmapForImage = imageOperations.rotateBitmap(item.photoRotation, bitmapForImage!!)
        return bitmapForImage
    }
}
