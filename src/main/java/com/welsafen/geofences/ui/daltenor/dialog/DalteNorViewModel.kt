/*
 * Exposes the dialog's list state as a StateFlow that starts at Loading and is fed by the use
 * case's fetchAll flow, which collection starts from init. Picking a project forwards it on the
 * shared events flow.
 */
package com.welsafen.geofences.ui.daltenor.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.geofences.ui.daltenor.DalteNorEvents
import com.welsafen.geofences.ui.daltenor.usecase.DetectedGeofencesUseCase
import com.welsafen.geofences.ui.daltenor.usecase.NearbyProject
import com.welsafen.geofences.ui.daltenor.usecase.DalteNorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DalteNorViewModel(
    private val detectedGeofencesUseCase: DetectedGeofencesUseCase,
    private val dalteNorEvents: DalteNorEvents,
) : ViewModel() {

    private var dalteNorJob: Job? = null

    private val state = MutableStateFlow<DalteNorState>(DalteNorState.Loading)

    init {
        loadDalteNor()
    }

    private fun loadDalteNor() {
        // Cancels any earlier collection so only one fetchAll flow writes into state at a time.
        dalteNorJob?.cancel()
        dalteNorJob = viewModelScope.launch {
            detectedGeofencesUseCase.fetchAll().collect { state.emit(it) }
        }
    }

    fun onProjectPicked(nearbyProjectItem: NearbyProject) {
        // Runs in viewModelScope, so a pending emit is cancelled once the ViewModel is cleared.
        viewModelScope.launch {
            dalteNorEvents.dalteNorFlow.emit(nearbyProjectItem)
        }
    }

    /**
     * Read-only view of state, so callers cannot emit into it.
     */
    fun state(): StateFlow<DalteNorState> = state
}
