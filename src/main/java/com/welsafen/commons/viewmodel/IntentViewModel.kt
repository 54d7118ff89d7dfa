/*
 * Base view model for a one-way flow. Callers post events, and a coroutine started at construction
 * hands each one to handleEvent, which publishes state with setState and one-off effects with
 * setEffect. State lives in a StateFlow holding the latest value, events in a shared flow without
 * replay, and effects in a channel.
 */
package com.welsafen.commons.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class IntentViewModel<State : UiState, Event : UiEvent, Effect : UiEffect>(
    application: Application
) : AndroidViewModel(application) {
    val app: Application get() = getApplication()

    /**
     * createInitialState runs while this base class is being constructed, before any subclass
     * property initializers.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(createInitialState())
    val state = _state.asStateFlow()

    /**
     * With no replay or buffer, events emitted while nothing collects are dropped.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event = _event.asSharedFlow()

    /**
     * Rendezvous channel: each send waits until a collector takes it, and each effect reaches one
     * collector only.
     */
    private val _effect: Channel<Effect> = Channel()
    val effect = _effect.receiveAsFlow()

    abstract fun createInitialState(): State

    abstract suspend fun handleEvent(event: Event)

    /**
     * Must stay below the flow properties, because it collects event, which is set only once its
     * declaration has run.
     */
    init {
        subscribeEvents()
    }

    private fun subscribeEvents() {
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }

    fun setEffect(builder: () -> Effect) {
        val newEffect = builder()
        // The launched coroutine holds the effect until the UI collects it.
        viewModelScope.launch { _effect.send(newEffect) }
    }

    fun setEvent(builder: () -> Event) {
        val newEvent = builder()
        viewModelScope.launch { _event.emit(newEvent) }
    }

    fun setState(builder: () -> State) {
        val newState = builder()
        // Takes effect at once, and an equal value produces no new emission.
        _state.value = newState
    }
}
