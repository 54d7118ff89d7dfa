/*
 * Keeps an upload-link form for one path and offers it, along with toolbar and send-email
 * settings, as flows for the screen to collect. Each change method replaces the immutable form
 * with a copy and emits it again as a FormChange on the state flow, so only this class holds the
 * current form. One-off events, expiry actions and upload results, go through shared flows without
 * replay, so a screen that is not collecting when one is emitted misses it.
 */
package com.welsafen.uploadlinks.ui

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.uploadlinks.usecase.UploadLinkResult
import com.welsafen.uploadlinks.usecase.UploadLinksUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UploadLinksViewModel(
    private val path: String,
    private val application: Application,
    private val uploadLinkUseCase: UploadLinksUseCase
) : ViewModel() {

    /**
     * This is replaced, never changed in place, so each FormChange keeps the snapshot it was built
     * with.
     */
    private var uploadLinksForm: UploadLinksForm = UploadLinksForm(path)

    /**
     * This stays FormClose until the init coroutine sends the first FormChange; new collectors get
     * only the latest value.
     */
    private val mutableUiState = MutableStateFlow<FormAction>(FormAction.FormClose)
    fun uiState(): StateFlow<FormAction> = mutableUiState

    /**
     * With no replay, an event emitted while nobody collects is dropped; with collectors, emit
     * suspends until they take it.
     */
    private val mutableUserActions = MutableSharedFlow<ExpiryAction>()
    fun userActions(): SharedFlow<ExpiryAction> = mutableUserActions

    private val mutableCreateUploadLinkState = MutableSharedFlow<UploadLinkResult>()
    fun createUploadLinkState(): SharedFlow<UploadLinkResult> = mutableCreateUploadLinkState

    private val mutableToolbar = MutableStateFlow(ToolbarData())
    fun toolbar(): StateFlow<ToolbarData> = mutableToolbar

    private val mutableSendEmail = MutableStateFlow(SendEmail())
    fun sendEmail(): StateFlow<SendEmail> = mutableSendEmail

    init {
        viewModelScope.launch {
            mutableUiState.emit(FormAction.FormChange(uploadLinksForm))
        }
    }

    fun openExpiryLink() {
        viewModelScope.launch {
            // This sends the current expiry so the picker can start from it.
            mutableUserActions.emit(ExpiryAction.LinkExpiry(uploadLinksForm.expiryDate))
        }
    }

    fun openEmailLink() {
        viewModelScope.launch {
            mutableUserActions.emit(ExpiryAction.ClearExpiry)
        }
    }

    fun changeExpiryLink(expiryDate: LinkExpiry) {
        uploadLinksForm = uploadLinksForm.copy(expiryDate = expiryDate)
        viewModelScope.launch {
            mutableUiState.emit(FormAction.FormChange(uploadLinksForm))
        }
    }

    fun changeEmailOptions(emails: List<String>, message: String, uploadInSeparateFolder: Boolean) {
        uploadLinksForm = uploadLinksForm.copy(emails = emails, emailMessage = message, createSeparateFolder = uploadInSeparateFolder)
        viewModelScope.launch {
            mutableUiState.emit(FormAction.FormChange(uploadLinksForm))
        }
    }

    fun changeLinkOptions(linkEnabled: Boolean) {
        uploadLinksForm = uploadLinksForm.copy(createSeparateFolder = linkEnabled)
        viewModelScope.launch {
            mutableUiState.emit(FormAction.FormChange(uploadLinksForm))
        }
    }

    fun changeToolbar(@ColorRes toolbarColor: Int, @StringRes titleId: Int) {
        viewModelScope.launch {
            mutableToolbar.emit(ToolbarData(toolbarColor, titleId))
        }
    }

    /**
     * Both flags default to false, so a call with no arguments hides the send action and disables
     * it.
     */
    fun changeSendEmail(showSend: Boolean = false, sendEnabled: Boolean = false) {
        viewModelScope.launch {
            mutableSendEmail.emit(SendEmail(showSend, sendEnabled))
        }
    }

    /**
     * Each call starts a new collection and none is cancelled here, so results from overlapping
     * calls can interleave on the result flow.
     */
    fun createUploadLink() {
        viewModelScope.launch {
            // Forward every result of the use case to the link state flow
            uploadLinkUseCase.create(uploadLinksForm).collect { mutableCreateUploadLinkState.emit(it) }
        }
    }
}
