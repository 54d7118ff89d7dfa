/*
 * Builds PDF file names from the current time in MMddyyyy_HH_mm_ss form, using the first locale of
 * the device configuration; subclasses put a label in front.
 */
package com.welsafen.mobile.documentscanner.list.utils

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

abstract class FileNameGenerator(val context: Context) {

    /**
     * Built lazily on first use, so the locale is read once and this instance keeps it afterward.
     */
    private val simpleDateFormat: SimpleDateFormat by lazy {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        SimpleDateFormat("MMddyyyy_HH_mm_ss", locale)
    }

    open fun generate(): String = "${simpleDateFormat.format(provideDate())}.pdf"

    fun provideDate(): Date = Calendar.getInstance().time
}
