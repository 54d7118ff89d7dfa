package com.pspdfkit.jetpack.compose

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.f_2
import com.pspdfkit.ui.a1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Creates a new [ImageDocumentView] with the default image document configuration.
 * [DocumentState] will be retained across configuration changes.
 * Call [rememberDocumentState] in order to change documents, configuration, or the current page.
 *
 * @param imageUri The image URI that will be rendered by the view.
 * @param modifier [Modifier] that will be applied to the rendered Compose UI.
 */
@Keep
@Composable
fun ImageDocumentView(imageUri: Uri, modifier: Modifier = Modifier) {
  val configuration = f_2.getDefaultImageDocumentActivityConfiguration(
    PdfActivityConfiguration.Builder(LocalContext.current).build()
  )
  ImageDocumentView(
    documentState = rememberDocumentState(imageUri, configuration),
    modifier = modifier
  )
}

/**
 * Creates a new [ImageDocumentView] with an explicitly created [DocumentState].
 * In most cases you only want to apply the document, configuration, and page changes to it, which can
 * be achieved with [ImageDocumentView] which sets up [documentState] on its own.
 *
 * @param documentState The [DocumentState] that will be rendered by the view.
 * @param modifier [Modifier] that will be applied to the rendered Compose UI.
 */
@SuppressLint("pspdfkit-experimental")
@Keep
@Composable
fun ImageDocumentView(documentState: DocumentState, modifier: Modifier = Modifier) {
  // The fragment is committed through the hosting activity's fragment manager, so the Compose
  // context must be a FragmentActivity; any other context throws MissingFragmentActivityException.
  val lifecycleOwner = LocalContext.current as? FragmentActivity
    ?: throw MissingFragmentActivityException()

  // Keyed on URI and configuration: changing either builds a new fragment, while a page change
  // alone keeps the existing one.
  val fragment = remember(documentState.documentUri, documentState.configuration) {
    a1_2
      .fromImageUri(lifecycleOwner, documentState.documentUri)
      .configuration(documentState.configuration)
      .build()
  }

  AndroidView(
    factory = { context ->
      FragmentContainerView(context).apply {
        // This id must match the container id used in replace() below, or the transaction has no
        // view to place the fragment in.
        id = R.id.pspdf__compose_fragment_container
      }
    },
    update = {
      // Update the page, but only if the fragment is created.
      if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        // Reading documentState.currentPage here makes the update block run again whenever that
        // state changes.
        fragment.pageIndex = documentState.currentPage
      }
    },
    modifier = modifier
  )

  // Page updates launched from the listener are tied to this composition and are cancelled when it
  // leaves.
  val coroutineScope = rememberCoroutineScope()

  // Runs again for each new fragment; replace() removes whichever fragment the container held
  // before.
  LaunchedEffect(fragment) {
    lifecycleOwner.supportFragmentManager
      .beginTransaction()
      .replace(R.id.pspdf__compose_fragment_container, fragment)
      .commit()

    // Suspends until the fragment is at least STARTED, then adds the listener once.
    fragment.lifecycle.withStarted {
      // Each page the user reaches is written back into documentState, which triggers the update
      // block above with that same page index.
      fragment.requirePdfFragment().addPageChangedListener { currentPage ->
        coroutineScope.launch(Dispatchers.IO) { documentState.scrollToPage(currentPage) }
      }
    }
  }
}
