/*
 * Passes each page-change callback's page number to DocumentState by launching scrollToPage on the
 * IO dispatcher in the supplied scope.
 */
package com.pspdfkit.jetpack.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PageChangeListener(
    private val coroutineScope: CoroutineScope,
    private val documentState: DocumentState
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        // Each callback starts its own coroutine.
        coroutineScope.launch(Dispatchers.IO) {
            documentState.scrollToPage(page)
        }
    }
}
