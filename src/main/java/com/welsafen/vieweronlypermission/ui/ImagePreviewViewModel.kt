/*
 * Relays failure signals: emitFailure posts Unit into a private EventFlow, and observers collect
 * it through the read-only failure flow.
 */
package com.welsafen.vieweronlypermission.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.coroutine.EventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class ImagePreviewViewModel : ViewModel() {

    private val _failure: EventFlow<Unit> = EventFlow()
    val failure: Flow<Unit> = _failure.asFlow()

    fun emitFailure() {
        // Launched in viewModelScope so the caller need not suspend, and no emit runs once the
        // ViewModel is cleared.
        viewModelScope.launch {
            _failure.emit(Unit)
        }
    }

}
