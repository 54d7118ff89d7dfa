/*
 * Works as a function from a date to a JPEG File named JPEG_yyyyMMdd_HHmmss.jpg in the images
 * cache folder. Calling it makes the folder if it is missing but does not create the file itself.
 */
package com.welsafen.mobile.documentscanner.list.utils

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class PhotoFileFactory(
    val context: Context,
    private val pathProvider: PathProvider
) : (Date) -> File {

    private val simpleDateFormat: SimpleDateFormat by lazy {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        SimpleDateFormat("yyyyMMdd_HHmmss", locale)
    }

    /**
     * Resolved on the first call and reused afterward.
     */
    private val filePath: String by lazy { pathProvider.provideImageCachePath(context) }
    private val fileUtils = FileUtils()

    override fun invoke(date: Date): File {
        val dateStr = simpleDateFormat.format(date)
        // Names have one-second resolution, so two dates in the same second map to the same File.
        val filename = "JPEG_$dateStr.jpg"
        val file = fileUtils.createFile(filePath, filename)
        return file
    }
}
