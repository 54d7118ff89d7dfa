/*
 * Runs the add-signature screen. It holds the chosen input tab and the save option. On Done it
 * logs an analytics event, then emits the process event for the current tab, so the UI can build a
 * Signature from a drawing, typed text or an image. The UI passes that signature back through
 * onSignatureReady, which stores it if saving is on and then emits it as the selected signature.
 * Picked images must pass a size check before they become the selected URI.
 */
package com.welsafen.esignature.add

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.coroutine.EventFlow
import com.welsafen.commons.coroutine.emit
import com.welsafen.commons.file.fileSize
import com.welsafen.esignature.SignatureMode
import com.welsafen.esignature.recent.database.SignatureDatabase
import com.pspdfkit.signatures.Signature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import userscope.UserScoped

internal class AddSignatureViewModel(
    app: Application,
    val signatureType: SignatureMode
) : AndroidViewModel(app), UserScoped {

    companion object {
        /**
         * Equals 10,485,760 bytes. The check below uses a strict greater-than, so a file of
         * exactly this size is accepted.
         */
        const val MAX_IMAGE_SIZE = 10 * 1024 * 1024 // 10 MB
    }

    private val context: Context
        get() = getApplication<Application>()

    // Resolved from the user scope on every access
    private val signatureStorage: SignatureDatabase
        get() = scope.get()

    /**
     * Read twice: once for the analytics event on Done and again in onSignatureReady. A change
     * between the two calls changes whether the signature is stored.
     */
    var isSaveChecked = false
    var selectedTab = SignatureInputMode.DRAW

    private val _processDrawingEvent = EventFlow<Unit>()
    val processDrawingEvent: Flow<Unit>
        get() = _processDrawingEvent.asFlow()
    private val _processTextEvent = EventFlow<Unit>()
    val processTextEvent: Flow<Unit>
        get() = _processTextEvent.asFlow()
    private val _processImageEvent = EventFlow<Unit>()
    val processImageEvent: Flow<Unit>
        get() = _processImageEvent.asFlow()
    private val _selectedImageUri = MutableStateFlow<Uri?>(null)
    val selectedImageUri: Flow<Uri?>
        get() = _selectedImageUri
    private val _signatureSelectedEvent = EventFlow<Signature>()
    val signatureSelectedEvent: Flow<Signature>
        get() = _signatureSelectedEvent.asFlow()
    private val _imageTooBigErrorEvent = EventFlow<Unit>()
    val imageTooBigErrorEvent: Flow<Unit>
        get() = _imageTooBigErrorEvent.asFlow()

    init {
        SignatureEvents.addSignatureShown()
    }

    /**
     * The analytics event is sent before the tab's process event is emitted.
     */
    fun onDoneClicked() = viewModelScope.launch {
        SignatureEvents.signatureAdded(
            selectedTab.toMixpanelType(),
            isSaveChecked
        )
        when (selectedTab) {
            SignatureInputMode.DRAW -> _processDrawingEvent.emit()
            SignatureInputMode.TYPE -> _processTextEvent.emit()
            SignatureInputMode.UPLOAD -> _processImageEvent.emit()
        }
    }

    fun onImagePicked(uri: Uri?) = viewModelScope.launch {
        // A null URI clears the selection and skips the size check.
        if (uri == null) {
            _selectedImageUri.value = uri
            return@launch
        }
        val size = fileSize(uri, context)
        if (size > MAX_IMAGE_SIZE) {
            // The previously selected URI stays unchanged.
            _imageTooBigErrorEvent.emit()
        } else {
            _selectedImageUri.value = uri
        }
    }

    suspend fun onSignatureReady(signature: Signature) {
        // The storage call finishes before the signature is emitted, so collectors see it only
        // after it has been saved.
        if (isSaveChecked) {
            signatureStorage.addSignature(signature, signatureType)
        }
        _signatureSelectedEvent.emit(signature)
    }
}
