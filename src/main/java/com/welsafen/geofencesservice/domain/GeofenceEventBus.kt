/*
 * Module code emits into the internal flow, while outside callers only collect the read-only
 * SharedFlow view.
 */
package com.welsafen.geofencesservice.domain

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class GeofenceEventBus {
    internal val geofencesEventFlow = MutableSharedFlow<GeofenceEvent>()

    fun geofencesEvent(): SharedFlow<GeofenceEvent> = geofencesEventFlow
}
