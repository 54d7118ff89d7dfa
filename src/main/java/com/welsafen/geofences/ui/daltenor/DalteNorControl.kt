package com.welsafen.geofences.ui.daltenor

import com.welsafen.geofences.ui.daltenor.usecase.NearbyProject
import kotlinx.coroutines.flow.Flow

interface DalteNorControl {
    /**
     * Backed by a shared flow without replay, so a collector only receives events emitted after it
     * subscribes.
     */
    fun observeNearbyProjectEvents(): Flow<NearbyProject?>

    /**
     * Emits an event only when the asynchronous checks started by [DalteNorControl.onOpen] pass
     * and the nearby projects should be opened.
     * @see [DalteNorControl.onOpen]
     */
    fun observeOnReadyToOpen(): Flow<Unit>

    /**
     * @see [DalteNorControl.observeOnReadyToOpen]
     * @see [DalteNorControl.observeNearbyProjectEvents]
     */
    fun onOpen()
}
