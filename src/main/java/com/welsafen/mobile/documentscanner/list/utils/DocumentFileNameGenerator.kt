/*
 * Builds a PDF name as the localized document label, a space, then the base name, e.g. "<label>
 * MMddyyyy_HH_mm_ss.pdf".
 */
package com.welsafen.mobile.documentscanner.list.utils

import android.content.Context
import com.welsafen.mobile.R

class DocumentFileNameGenerator(context: Context) : FileNameGenerator(context) {

    override fun generate(): String {
        return "${context.getString(R.string.document_scanner_file_name)} ${super.generate()}"
    }
}
