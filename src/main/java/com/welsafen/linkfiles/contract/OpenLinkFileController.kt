/*
 * Runs a caller's open action only when two link-file flags in the current user's preferences are
 * both on.
 */
package com.welsafen.linkfiles.contract

import com.welsafen.featureflag.DocumentsFlag
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class OpenLinkFileController(
    private val prefs: CurrentUserPrefsManager,
    private val dispatcherProvider: DispatcherProvider,
) : OpenLinkFileHandler {

    private val coroutineScope = CoroutineScope(dispatcherProvider.default)

    override fun onOpen(openIntent: () -> Unit) {
        coroutineScope.launch {
            // Checked inside the coroutine, so onOpen returns at once and openIntent runs later on
            // the default dispatcher, or never if either flag is off.
            if (!prefs.get(DocumentsFlag.LinkFilesEnabled) || !prefs.get(GeneralFlag.LinkFilesEnabled)) {
                return@launch
            }
            openIntent()
        }
    }
}
