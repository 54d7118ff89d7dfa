/*
 * Builds a PDF name as the localized exported-pages label, a space, then the base timestamped
 * name.
 */
package com.welsafen.mobile.documentscanner.list.utils

import android.content.Context
import com.welsafen.mobile.R

class PdfFileNameGenerator(context: Context) : FileNameGenerator(context) {

    override fun generate(): String {
        return "${context.getString(R.string.pspdfkit_exported_pages)} ${super.generate()}"
    }
}
