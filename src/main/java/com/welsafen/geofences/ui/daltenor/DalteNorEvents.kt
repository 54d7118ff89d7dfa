/*
 * Shares nearby-project and ready-to-open events. Both flows keep no replay or buffer, so only
 * current collectors see an emission; outside code gets read-only views.
 */
package com.welsafen.geofences.ui.daltenor

import com.welsafen.geofences.ui.daltenor.usecase.NearbyProject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DalteNorEvents {
    internal val dalteNorFlow = MutableSharedFlow<NearbyProject>()
    internal val readyToOpenFlow = MutableSharedFlow<Unit>()

    fun dalteNorEvent(): SharedFlow<NearbyProject> = dalteNorFlow

    fun readyToOpenEvent(): SharedFlow<Unit> = readyToOpenFlow
}
