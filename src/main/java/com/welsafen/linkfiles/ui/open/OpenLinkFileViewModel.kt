/*
 * Runs the use case on the selected file once, at construction, and republishes every state it
 * yields on a state flow, logging error states to analytics first; a second state flow carries the
 * URL the UI asks to open.
 */
package com.welsafen.linkfiles.ui.open

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.LinkFileEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.resources2.FileSelectionRequest
import app.text.empty

class OpenLinkFileViewModel(
    private val linkFileRow: FileSelectionRequest,
    private val processLinkFileUseCase: ProcessLinkFileUseCase
) : ViewModel() {

    private val _urlProcessingState =
        MutableStateFlow<UrlProcessingState>(UrlProcessingState.IdleState)
    fun urlProcessingState(): StateFlow<UrlProcessingState> = _urlProcessingState

    private val _openUrl = MutableStateFlow(String.empty())
    fun openUrl(): StateFlow<String> = _openUrl

    init {
        viewModelScope.launch {
            processLinkFileUseCase.process(linkFileRow).collect { state ->
                if (state is UrlProcessingState.ErrorState) {
                    LinkFileEvents.errorLinkFile(state.message)
                }
                _urlProcessingState.emit(state)
            }
        }
    }

    fun openLink(url: String) {
        viewModelScope.launch {
            // MutableStateFlow ignores a value equal to the current one, so requesting the same
            // URL twice in a row notifies collectors only once.
            _openUrl.emit(url)
        }
    }

}
