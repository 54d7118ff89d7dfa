/*
 * Turns geofencing intents into events on a shared bus. onReceive starts the geofences service,
 * waits briefly and then parses the intent. For exit or dwell transitions it emits one event per
 * triggering geofence. All work runs in coroutines on the IO dispatcher, so onReceive returns
 * before any parsing happens, and errors are only logged.
 */
package com.welsafen.geofencesservice.receiver

import android.content.Intent
import com.welsafen.geofencesservice.GeofencesService
import com.welsafen.geofencesservice.domain.GeofenceEvent
import com.welsafen.geofencesservice.domain.GeofenceEventBus
import com.welsafen.services.ServiceController
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import app.dispatch.DispatcherProvider
import geofence.GeofenceTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class GeofencesDetectionReceiver : KoinComponent {

    private val geofencesEvents: GeofenceEventBus by inject()
    private val dispatcherProvider: DispatcherProvider by inject()
    /**
     * The injected properties are lazy, so this is where dispatcherProvider is first resolved;
     * Koin must be able to supply it when the receiver is constructed.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.io)
    private val serviceController: ServiceController by inject()

    private fun emitGeofenceEvent(geofenceId: String, geofenceTransition: GeofenceTransition) {
        // Each emit gets its own coroutine, so when several geofences trigger together, their
        // events can reach the flow in any order.
        coroutineScope.launch {
            Timber.tag("GeofenceBroadcastReceiver").d("Geofence event $geofenceTransition, id: $geofenceId emit")
            geofencesEvents.geofencesEventFlow.emit(GeofenceEvent.GeofenceTransition(geofenceId, geofenceTransition))
        }
    }

    fun onReceive(intent: Intent) {
        coroutineScope.launch {
            serviceController.startService(GeofencesService::class.java)
            // This suspends for 100 ms without blocking an IO thread.
            delay(100)
            val geofencingEvent = GeofencingEvent.fromIntent(intent)
            // A null event passes this check, then gives a null transition below, so neither
            // branch emits anything.
            if (geofencingEvent != null && geofencingEvent.hasError()) {
                val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
                Timber.tag("GeofenceBroadcastReceiver").e("Geofences error received: $errorMessage")
                return@launch
            }
            val geofenceTransition = geofencingEvent?.geofenceTransition

            // Enter transitions and any other codes match neither branch and are dropped.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                geofencingEvent?.triggeringGeofences?.forEach { geofence ->
                    emitGeofenceEvent(geofence.requestId, GeofenceTransition.EXIT)
                }
            }

            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                geofencingEvent?.triggeringGeofences?.forEach { geofence ->
                    emitGeofenceEvent(geofence.requestId, GeofenceTransition.DWELL)
                }
            }
        }
    }
}
