/*
 * Manages the scanner's cache folders under the app cache directory, one for images and one for
 * PDFs. Bitmaps are written as JPEG at quality 100, and streams are copied into files. Thumbnails
 * are named beside their source photo, and page photos or the loose files of the images folder can
 * be deleted. Folder creation goes through FileUtils, which makes a missing directory before
 * handing back the File.
 */
package com.welsafen.mobile.documentscanner.list.utils

import android.content.Context
import android.graphics.Bitmap
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class CacheManager() : PathProvider {

    private val fileUtils: FileUtils by lazy {
        FileUtils()
    }

    fun createPdfCacheFile(
        filename: String,
        context: Context
    ): File {
        val pdfDir = providePdfCachePath(context)
        // createFile makes the pdf folder first; createNewFile then leaves an already existing
        // file as it is.
        return fileUtils.createFile(pdfDir, filename).apply {
            createNewFile()
        }
    }

    override fun provideImageCachePath(context: Context) =
        "${context.cacheDir}/document_scanner/images"

    fun providePdfCachePath(context: Context) = "${context.cacheDir}/document_scanner/pdf"

    fun removeAllCacheImages(context: Context) {
        val dir = File(provideImageCachePath(context))
        fileUtils.cleanDirectoryIfPossible(dir)
    }

    /**
     * Deletes each page's original photo in list order; an empty list does nothing.
     */
    fun removeCache(list: List<DocumentScannerPageItem>) {
        list.forEach { removeCache(it) }
    }

    fun saveImageToCache(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }
    }

    @Throws(IOException::class)
    fun saveInputStreamToFile(inputStream: InputStream, file: File) {
        // Both streams are closed when the copy ends or throws, so the caller's stream is closed
        // too.
        inputStream
            .use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
    }

    fun saveThumbnailToCache(
        bitmap: Bitmap,
        originalFile: File,
        filename: String
    ): String {
        // Example: originalFile .../images/a.jpg with filename x.jpg gives
        // .../images/thumbnail_x.jpg.
        val thumbnailFile = File(originalFile.parent + "/thumbnail_" + filename)
        saveImageToCache(bitmap, thumbnailFile)
        return thumbnailFile.path
    }

    fun removeCache(item: DocumentScannerPageItem) {
        // Only the original photo is removed, so any thumbnail stays on disk; the result of delete
        // is ignored.
        File(item.originalPhotoPath).delete()
    }

}
