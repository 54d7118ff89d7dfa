/*
 * Decides, when asked to open, whether the nearby projects sheet may be shown. onOpen runs
 * shouldShowDalteNor on a background coroutine and, only if every check passes, emits on the
 * ready-to-open stream of DalteNorEvents, which observeOnReadyToOpen exposes next to the
 * nearby-project stream.
 */
package com.welsafen.geofences.ui.daltenor

import android.location.LocationManager
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.geofences.ui.daltenor.usecase.DetectedGeofencesUseCase
import com.welsafen.geofences.ui.daltenor.usecase.NearbyProject
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DalteNorControllerImpl(
    private val detectedGeofencesUseCase: DetectedGeofencesUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val dalteNorEvents: DalteNorEvents,
    private val geofencesBridge: GeofencesBridge,
    private val locationManager: LocationManager,
    private val prefs: CurrentUserPrefsManager,
) : DalteNorControl {
    /**
     * True for every bridge state except GeofencesBridgeStopped, read from the bridge's current
     * value at call time.
     */
    private val isGeofencingServiceRunning: Boolean
        get() {
            return geofencesBridge.receive().value != GeofencesBridge.GeofencesBridgeState.GeofencesBridgeStopped
        }

    /**
     * Either preference being off returns false before findAny runs; the && chain then stops at
     * the first false check.
     */
    private suspend fun shouldShowDalteNor(): Boolean {
        if (!prefs.get(ApplicationPrefs.ProjectFolderLocationDetection)) return false
        if (!prefs.get(GeneralFlag.ProjectFolderGeofencingEnabled)) return false

        return detectedGeofencesUseCase.findAny() &&
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            isGeofencingServiceRunning
    }

    override fun observeNearbyProjectEvents(): Flow<NearbyProject?> = dalteNorEvents.dalteNorEvent()

    override fun observeOnReadyToOpen(): Flow<Unit> = dalteNorEvents.readyToOpenEvent()

    override fun onOpen() {
        // Each call builds a new scope tied to no lifecycle; the shared flow keeps no replay, so
        // collectors must already be subscribed or the event is lost.
        CoroutineScope(dispatcherProvider.default).launch {
            if (shouldShowDalteNor()) {
                dalteNorEvents.readyToOpenFlow.emit(Unit)
            }
        }
    }
}
