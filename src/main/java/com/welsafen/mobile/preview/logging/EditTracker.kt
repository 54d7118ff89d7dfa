/*
 * Records whether a PDF's form fields or annotations were edited. track registers listeners on a
 * PdfFragment, and annotationParams counts annotation events per kind. The flag and counters
 * survive recreation because onSaveInstanceState and onCreate use the same bundle keys.
 */
package com.welsafen.mobile.preview.logging

import android.os.Bundle
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.ui.PdfFragment

class EditTracker {

  private var formEdited = false

  val annotationParams: MutableMap<String, Int> = mutableMapOf(
    "annotation_created" to 0,
    "annotation_updated" to 0,
    "annotation_removed" to 0,
    "annotation_z_order_changed" to 0
  )

  fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      formEdited = savedInstanceState.getBoolean("TAG_FORM_EDITED", false)
      // Only existing keys are overwritten, so the map keeps its four keys, and entries missing
      // from the bundle restore as 0.
      annotationParams.forEach {
        annotationParams.update(it.key, savedInstanceState.getInt(it.key, 0))
      }
    }
  }

  fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean("TAG_FORM_EDITED", formEdited)
    annotationParams.forEach {
      outState.putInt(it.key, it.value)
    }
  }

  fun formEdited() = formEdited

  /**
   * True once any of the four counters is nonzero.
   */
  fun annotationEdited() = annotationParams.filterValues { it != 0 }.isNotEmpty()

  fun track(pdfFragment: PdfFragment) {
    // Any form element update sets the flag, and nothing in this class resets it to false.
    pdfFragment.addOnFormElementUpdatedListener { _ -> formEdited = true }
    pdfFragment.addOnAnnotationUpdatedListener(object : AnnotationProvider.OnAnnotationUpdatedListener {
      override fun onAnnotationCreated(annotation: Annotation) {
        annotationParams.increment("annotation_created")
      }

      override fun onAnnotationRemoved(annotation: Annotation) {
        annotationParams.increment("annotation_removed")
      }

      override fun onAnnotationUpdated(annotation: Annotation) {
        annotationParams.increment("annotation_updated")
      }

      override fun onAnnotationZOrderChanged(
        pageIndex: Int,
        oldOrder: MutableList<Annotation>,
        newOrder: MutableList<Annotation>
      ) {
        annotationParams.increment("annotation_z_order_changed")
      }

    })
  }

  private fun MutableMap<String, Int>.increment(key: String) {
    // All keys are preset, so each event adds one, while a key absent from the map would be stored
    // as 0.
    this[key] = this[key]?.plus(1) ?: 0
  }

  private fun MutableMap<String, Int>.update(key: String, value: Int) {
    this[key] = value
  }

}
