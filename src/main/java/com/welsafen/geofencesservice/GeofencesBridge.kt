/*
 * Defines the state and event types that the application and the geofences service share: the
 * service publishes GeofencesBridgeState values through the bridge, and the application sends
 * GeofencesBridgeEvent values for the service to act on. ServiceStateHost receives both types and
 * the initial state from here.
 */
package com.welsafen.geofencesservice

import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeEvent
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeState
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeState.GeofencesBridgeStopped
import com.welsafen.services.ServiceStateHost

/**
 * Bridge between application and geofences service. It's used to:
 * - Control GeofencesService state.
 * - Send [GeofencesBridgeEvent]s to service for processing.
 */
class GeofencesBridge : ServiceStateHost<GeofencesBridgeState, GeofencesBridgeEvent>() {

  sealed class GeofencesBridgeState {
    object GeofencesBridgeStarting : GeofencesBridgeState()
    object GeofencesBridgeRunning : GeofencesBridgeState()
    object GeofencesBridgePaused : GeofencesBridgeState()
    object GeofencesBridgeError : GeofencesBridgeState()
    object GeofencesBridgeStopped : GeofencesBridgeState()
  }

  sealed class GeofencesBridgeEvent {
    object GeofencesBridgeRefreshRequested : GeofencesBridgeEvent()
    object GeofencesBridgeRegisterAfterReboot : GeofencesBridgeEvent()
  }

  /**
   * Stopped is the state reported before the service has emitted any state of its own.
   */
  override val initialServiceState: GeofencesBridgeState
    get() = GeofencesBridgeStopped

}
