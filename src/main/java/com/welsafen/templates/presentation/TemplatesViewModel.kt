/*
 * Exposes the template screen's UI state and writes the user's outcome into a shared event store.
 * On creation it pushes a default event into the store, then collects the fetch use case's results
 * on the io dispatcher. Each result is mapped into a UI state held in a StateFlow. Dismiss, return
 * and pick actions write Idle, Failed or Selected events into the same store.
 */
package com.welsafen.templates.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.templates.TemplateEventStore
import com.welsafen.templates.domain.FetchTemplatesUseCase
import com.welsafen.templates.domain.TemplatesResult
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import templates.DomainTemplate
import templates.TemplateType
import templates.TemplatesEvent
import templates.TemplatesState
import templates2.TemplatesStateMapper
import templates2.TemplatesState as TemplatesUiState

class TemplatesViewModel(
    private val templateType: TemplateType,
    private val templatesEvents: TemplateEventStore,
    private val fetchTemplatesUseCase: FetchTemplatesUseCase,
    private val templateUiStateFactory: TemplatesStateMapper,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Kept so that a new load can cancel the previous collection before starting its own.
     */
    private var templatesJob: Job? = null

    /**
     * Starts as the loading state for this type, so collectors have a value before the first fetch
     * result arrives.
     */
    private val state: MutableStateFlow<TemplatesUiState> = MutableStateFlow(
        templateUiStateFactory.createLoading(templateType)
    )

    init {
        loadTemplates()
    }

    private fun loadTemplates() {
        // Only one loading job may run at a time
        templatesJob?.cancel()
        templatesJob = viewModelScope.launch(dispatcherProvider.io) {
            // Resets the shared event to its default before any results arrive, so the store does
            // not keep an outcome from an earlier session.
            templatesEvents.templateEventFlow.emit(
                TemplatesEvent()
            )
            fetchTemplatesUseCase.invoke(templateType).collect { result ->
                state.emit(resolveTemplatesState(result))
            }
        }
    }

    /**
     * Loading builds the same loading state as the initial value, using the constructor's type.
     */
    private fun resolveTemplatesState(result: TemplatesResult): TemplatesUiState = when (result) {
        is TemplatesResult.Content -> templateUiStateFactory.createTemplates(result.templatesData)
        is TemplatesResult.Empty -> templateUiStateFactory.createEmptyTemplates(result.templatesData)
        is TemplatesResult.Loading -> templateUiStateFactory.createLoading(templateType)
    }

    fun onDismissed() {
        viewModelScope.launch(dispatcherProvider.default) {
            val currentEvent = templatesEvents.templateEventFlow.value
            if (currentEvent.state is TemplatesState.Loading) {
                // Replaces the event only if it still equals the value read above. If a pick or
                // return was written in between, this Idle write is dropped and does not overwrite
                // it.
                templatesEvents.templateEventFlow.compareAndSet(
                    currentEvent,
                    TemplatesEvent(
                        state = TemplatesState.Idle
                    )
                )
            }
        }
    }

    fun onReturned() {
        viewModelScope.launch(dispatcherProvider.default) {
            templatesEvents.templateEventFlow.emit(
                TemplatesEvent(
                    state = TemplatesState.Failed
                )
            )
        }
    }

    fun onTemplatePicked(domainTemplate: DomainTemplate) {
        viewModelScope.launch(dispatcherProvider.default) {
            templatesEvents.templateEventFlow.emit(
                TemplatesEvent(
                    state = TemplatesState.Selected(domainTemplate)
                )
            )
        }
    }

    /**
     * Callers get a read-only view, so only this class can emit states.
     */
    fun state(): StateFlow<TemplatesUiState> = state
}
