package com.welsafen.mobile.documentscanner.pdf

import android.app.Application
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import com.welsafen.mobile.upload.UploadItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Scanned pages become one PDF, a page each, turned as the user rotated them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfGeneratorTest {

    private fun photo(width: Int, height: Int) = File.createTempFile("page", ".jpg").also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }

    @Test
    fun pagesBecomeAPdfWithOnePagePerScanTurnedAsRotated() {
        val context = RuntimeEnvironment.getApplication()
        val pages = listOf(
            DocumentScannerPageItem(photo(40, 60).path, 40, 60, emptyList()),
            DocumentScannerPageItem(photo(40, 60).path, 40, 60, emptyList(), photoRotation = 90f)
        )
        val item = UploadItem("Scan.pdf", Uri.EMPTY)
        PdfGenerator(context, CacheManager()).generatePdfObservable(item, pages).toBlocking().first()

        PDDocument.load(File(item.uri.path!!)).use { pdf ->
            assertEquals(2, pdf.numberOfPages)
            assertEquals(40f, pdf.getPage(0).mediaBox.width)
            assertEquals(60f, pdf.getPage(1).mediaBox.width)
        }
    }
}
