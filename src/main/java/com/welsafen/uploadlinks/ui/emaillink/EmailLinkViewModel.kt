/*
 * Holds the email-link screen state: a StateFlow that starts as Loading and moves to Ready or
 * Invalid whenever the caller reports whether the form is valid. It also keeps the chosen
 * addresses, which are reassigned on each add or remove rather than changed in place.
 */
package com.welsafen.uploadlinks.ui.emaillink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.lists.addWithCopy
import app.util.lists.removeWithCopy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EmailLinkViewModel() : ViewModel() {

    private val _uiState = MutableStateFlow<EmailLinkUiState>(EmailLinkUiState.Loading)
    fun uiState(): StateFlow<EmailLinkUiState> = _uiState

    var selectedEmails = listOf<String>()

    fun addEmail(email: String) {
        selectedEmails = selectedEmails.addWithCopy(email)
    }

    fun removeEmail(email: String) {
        selectedEmails = selectedEmails.removeWithCopy(email)
    }

    /**
     * Emits inside viewModelScope, so collectors see the new state asynchronously; no path here
     * sets Loading again.
     */
    fun isReadyToSend(formValid: Boolean) {
        viewModelScope.launch {
            if (formValid) {
                _uiState.emit(EmailLinkUiState.Ready)
            } else {
                _uiState.emit(EmailLinkUiState.Invalid)
            }
        }
    }
}
