/*
 * Turns the results that ResolvePreviewUseCase gives for one eid into a PreviewState stream for
 * the UI, and logs analytics events on errors and success. Loading starts at construction and can
 * be rerun with load, which resets the waiting counter before collecting. Waiting results are
 * counted rather than mapped directly: the state changes only at the 8th and the 32nd, and the
 * 32nd also stops collection.
 */
package com.welsafen.vieweronlypermission.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.ViewOnlyEvents
import com.welsafen.vieweronlypermission.api.usecase.ResolvePreviewUseCase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ViewerOnlyPermissionPreviewViewModel(
    private val eid: String,
    private val useCase: ResolvePreviewUseCase,
) : ViewModel() {

    /**
     * Starts in ProgressState so observers see loading before the first result arrives.
     */
    private val _state: MutableStateFlow<PreviewState> = MutableStateFlow(PreviewState.ProgressState)
    val state: StateFlow<PreviewState> = _state.asStateFlow()
    
    fun lastState(): PreviewState = _state.value
    /**
     * Counts Waiting results since the last load call reset it.
     */
    private var waitingCounter : Int = 0

    init {
        load()
    }

    fun load() = viewModelScope.launch {
        // Reset first so a retried load gets the full 8 and 32 thresholds again.
        clearCounter()
        useCase.resolve(eid).collect {
            when (it) {
                ResolvePreviewUseCase.PreviewResult.InvalidFileFailure -> {
                    _state.emit(PreviewState.InvalidFileErrorState)
                    ViewOnlyEvents.createFilePreviewError()
                }
                ResolvePreviewUseCase.PreviewResult.Failure -> {
                    _state.emit(PreviewState.ErrorState)
                    ViewOnlyEvents.createFilePreviewError()
                }
                ResolvePreviewUseCase.PreviewResult.Progress -> {
                    _state.emit(PreviewState.ProgressState)
                }
                ResolvePreviewUseCase.PreviewResult.Waiting -> {
                    ++waitingCounter
                    // After 8 waiting results show the waiting state, after 32 give up
                    if (waitingCounter == 8){
                        _state.emit(PreviewState.WaitingState)
                    } else if(waitingCounter == 32) {
                        _state.emit(PreviewState.EndWaitingState)
                        ViewOnlyEvents.createFilePreviewError()
                        // Cancels this launched coroutine, which ends collection; Waiting results
                        // 9 to 31 change nothing and leave WaitingState shown.
                        cancel()
                    }
                }
                is ResolvePreviewUseCase.PreviewResult.Success -> {
                    // StateFlow skips a value equal to the current one, so a repeated SuccessState
                    // with the same paths does not notify observers again.
                    _state.emit(PreviewState.SuccessState(it.paths))
                    ViewOnlyEvents.createFilePreview()
                }
            }
        }
    }

    private fun clearCounter(){
        waitingCounter = 0
    }

    sealed class PreviewState {
        data object ProgressState : PreviewState() {
            override fun toString(): String = "Progress"
        }
        data class SuccessState(val paths: List<String>) : PreviewState() {
            override fun toString(): String = "Success(paths=$paths)"
        }
        data object ErrorState : PreviewState() {
            override fun toString(): String = "Error"
        }
        data object InvalidFileErrorState : PreviewState(){
            override fun toString(): String = "InvalidFileError"
        }

        data object WaitingState : PreviewState(){
            override fun toString(): String = "Waiting"
        }

        data object EndWaitingState : PreviewState(){
            override fun toString(): String = "EndWaiting"
        }
    }
}
