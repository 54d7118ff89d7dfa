package com.pspdfkit.jetpack.compose

import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

/**
 * Creates a [DocumentState] that is remembered across compositions.
 * @param documentUri The image URI that will be rendered [ImageDocumentView].
 * @param configuration The [PdfActivityConfiguration] that will be used for the document view.
 * @param initialPage Initial page of the [DocumentState]. Default is the first page (page 0).
 */
@Composable
fun rememberDocumentState(
  documentUri: Uri,
  configuration: PdfActivityConfiguration = PdfActivityConfiguration.Builder(LocalContext.current).build(),
  initialPage: Int = 0
): DocumentState {
  // Keyed on URI and configuration: changing either discards the saved state, including its
  // current page. Otherwise the state survives recomposition and configuration changes, and a new
  // initialPage is ignored.
  return rememberSaveable(
    documentUri,
    configuration,
    saver = DocumentState.Saver
  ) {
    DocumentState(
      documentUri = documentUri,
      configuration = configuration,
      initialPage = initialPage
    )
  }
}
