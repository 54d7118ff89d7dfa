/*
 * Lists the three states a shortcut-file processing run can report.
 */
package com.welsafen.linkfiles.ui.open

sealed class UrlProcessingState {
    object IdleState : UrlProcessingState()
    class ErrorState(val message: String) : UrlProcessingState()
    class UrlFoundState(val url: String) : UrlProcessingState()
}
