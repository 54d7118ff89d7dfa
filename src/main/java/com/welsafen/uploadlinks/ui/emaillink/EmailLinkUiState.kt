/*
 * Every state shows the send action, and only Ready enables it, so sending waits for a valid form.
 */
package com.welsafen.uploadlinks.ui.emaillink

sealed class EmailLinkUiState(
    val showSend: Boolean,
    val sendEnabled: Boolean,
) {
    object Loading : EmailLinkUiState(showSend = true, sendEnabled = false)
    object Invalid : EmailLinkUiState(showSend = true, sendEnabled = false)
    object Ready : EmailLinkUiState(showSend = true, sendEnabled = true)
}
