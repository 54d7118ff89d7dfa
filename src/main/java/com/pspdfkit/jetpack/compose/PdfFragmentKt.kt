package com.pspdfkit.jetpack.compose

import com.pspdfkit.document.m_2
import com.pspdfkit.ui.PdfFragment
import pdf.ui.b_2

/** Adds a document listener that passes every new page index to [onPageChanged]. */
internal fun PdfFragment.addPageChangedListener(onPageChanged: (Int) -> Unit) {
  // Only the page index reaches onPageChanged; the document argument is dropped.
  addDocumentListener(object : b_2 {
    override fun onPageChanged(document: m_2, pageIndex: Int) {
      onPageChanged.invoke(pageIndex)
    }
  })
}
