/*
 * Turns the dialog's two choices into background work in viewModelScope. Each method returns at
 * once, and its coroutine is cancelled if the ViewModel is cleared.
 */
package com.welsafen.geofences.ui.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.launch

class LocationPermissionsViewModel(
    private val geofencesBridge: GeofencesBridge,
    private val prefs: CurrentUserPrefsManager
) : ViewModel() {

    fun disablePrompt() {
        viewModelScope.launch {
            // Setting this preference to false stores the user's refusal.
            prefs.set(ApplicationPrefs.ProjectFolderLocationDetection, false)
        }
    }

    fun refreshGeofences() {
        viewModelScope.launch {
            // Emits a refresh request on the shared bridge instead of calling the geofence service
            // directly.
            geofencesBridge.emit(GeofencesBridge.GeofencesBridgeEvent.GeofencesBridgeRefreshRequested)
        }
    }
}
