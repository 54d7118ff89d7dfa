/*
 * Holds the recent signatures of one SignatureMode as a list of RecentSignatureItem for the
 * screen, loaded once when the view model is created. Loading reads SignatureWithId rows from the
 * user-scoped SignatureDatabase, wraps each id and signature in an item, and sets isProgress true
 * for the duration of the read. Removal deletes from storage first and then drops the item from
 * the in-memory list, so the database is not read again.
 */
package com.welsafen.esignature.recent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.esignature.SignatureMode
import com.welsafen.esignature.recent.adapter.RecentSignatureItem
import com.welsafen.esignature.recent.database.SignatureDatabase
import com.welsafen.esignature.recent.database.SignatureWithId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import userscope.UserScoped

internal class RecentSignatureViewModel(
    val signatureType: SignatureMode,
) : ViewModel(), UserScoped {

    private val _signatures: MutableStateFlow<List<RecentSignatureItem>> = MutableStateFlow(emptyList())
    private val _isProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            fetchSignatures()
        }
    }

    private suspend fun fetchSignatures() {
        _isProgress.emit(true)
        _signatures.emit(
            getSignatureStorage()
                .getSignatures(signatureType)
                .map { signatureWithId ->
                    RecentSignatureItem(
                        extraId = signatureWithId.id,
                        signature = signatureWithId.signature
                    )
                }
        )
        _isProgress.emit(false)
    }

    /**
     * Resolved from the user scope on every call rather than kept in a field.
     */
    private fun getSignatureStorage() = scope.get<SignatureDatabase>()

    val signatures: StateFlow<List<RecentSignatureItem>>
        get() = _signatures.asStateFlow()

    val isProgress: StateFlow<Boolean>
        get() = _isProgress.asStateFlow()

    fun remove(item: RecentSignatureItem): Job = viewModelScope.launch {
        val (extraId, signature) = item

        getSignatureStorage()
            .removeSignature(SignatureWithId(extraId, signature), signatureType)

        // Filters by equality, so every item equal to the removed one leaves the list; if
        // removeSignature throws, this line is never reached and the list stays as it was.
        _signatures.emit(_signatures.value.filterNot { it == item })
    }

}
