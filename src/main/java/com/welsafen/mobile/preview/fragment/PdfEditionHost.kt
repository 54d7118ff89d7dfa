/*
 * Contract for a host exposing a floating action button and a boolean toggle for PDF edition.
 */
package com.welsafen.mobile.preview.fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton

interface PdfEditionHost {

  val editPdf: FloatingActionButton

  fun showPdfEdition(show: Boolean)

}
