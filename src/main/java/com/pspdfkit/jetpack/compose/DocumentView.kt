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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import com.pspdfkit.ResourceIds
import com.pspdfkit.ui.PdfUiFragmentBuilder

/**
 * Simple composable function for displaying documents in Compose.
 */
@Keep
@Composable
fun DocumentView(
    documentUri: Uri,
    modifier: Modifier = Modifier
) {
    DocumentView(rememberDocumentState(documentUri), modifier)
}

@SuppressLint("pspdfkit-experimental")
@Keep
@Composable
fun DocumentView(
    documentState: DocumentState,
    modifier: Modifier = Modifier
) {

    // We need the current activity here since the fragment transaction below
    // uses its `supportFragmentManager`.
    val context = LocalContext.current
    // Only a FragmentActivity host works; any other context, such as a plain ComponentActivity,
    // fails at first composition.
    val activity = context as? FragmentActivity
        ?: throw MissingFragmentActivityException()

    val documentUri = documentState.documentUri
    val configuration = documentState.configuration

    // Build a `PdfUiFragment` that we will use as the contents of our fragment container.
    val fragment = remember(documentUri, configuration) {
        // A new fragment is built whenever the URI or configuration changes, and that new instance
        // restarts the effect below, which replaces the old one.
        PdfUiFragmentBuilder
            .fromUri(activity, documentUri)
            .configuration(configuration)
            .build()
    }

    // Empty FragmentContainerView is created in the factory function;
    // the fragment is added to it in the effect below.
    AndroidView(
        factory = FragmentContainerFactory,
        modifier = modifier,
        update = {

            // Make sure the page index gets updated when the document state
            // reports a new page.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                fragment.pageIndex = documentState.currentPage
            }
        }
    )

    // This scope is cancelled when DocumentView leaves composition, which stops pending page-sync
    // coroutines.
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(fragment) {
        // commit() is asynchronous, so the fragment is not yet started here; that is why the
        // listener waits in withStarted.
        activity.supportFragmentManager.beginTransaction()
            .replace(ResourceIds.pspdf__compose_fragment_container, fragment)
            .commit()

        // Attach a page change listener for syncing page change events of the actual
        // `PdfUiFragment` with the document state.
        // Make sure we only do this when the fragment is at least STARTED so we will
        // receive events from it.
        fragment.lifecycle.withStarted {
            fragment.requirePdfFragment().addPageChangedListener(
                PageChangeListener(coroutineScope, documentState)
            )
        }
    }
}
