package com.pspdfkit.jetpack.compose

import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * This class should be used to create and manipulate the state of an [ImageDocumentView] view.
 *
 * @see rememberDocumentState
 */
class DocumentState(
  val documentUri: Uri,
  val configuration: PdfActivityConfiguration,
  initialPage: Int
) {

  /* A [MutableState] containing the current page. */
  private val currentPageState: MutableState<Int> = mutableStateOf(initialPage)

  /** Returns the currently displayed page index. */
  val currentPage: Int
    get() = currentPageState.value

  /** Scrolls to a certain page in the document. */
  suspend fun scrollToPage(page: Int) {
    // Only the Compose state changes here; the view reads it and moves the fragment to this page.
    currentPageState.value = page
  }

  /**
   * The saved list is [URI string, configuration, page], and restore reads the same indexes, so
   * both lambdas must keep this order. Every item must be storable in saved state.
   */
  companion object {
    /** Saver object to enable automatic saving of the Compose DocumentState. */
    val Saver: Saver<DocumentState, *> =
      listSaver(
        save = {
          listOf(
            it.documentUri.toString(),
            it.configuration,
            it.currentPage
          )
        },
        restore = {
          DocumentState(
            documentUri = Uri.parse(it[0] as String),
            configuration = it[1] as PdfActivityConfiguration,
            initialPage = it[2] as Int
          )
        }
      )
  }
}
