/*
 * Runs a keep-alive coroutine service that links geofence domain events, the geofences manager and
 * the bridge. On start it collects domain events at once, turning registration outcomes into
 * bridge states and saving and announcing each transition. A second coroutine waits for the
 * feature flag and for permissions, refreshes, and only then begins handling bridge events. On
 * stop it unregisters and then reports Stopped.
 */
package com.welsafen.geofencesservice

import android.content.Context
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeEvent
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeEvent.GeofencesBridgeRefreshRequested
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeEvent.GeofencesBridgeRegisterAfterReboot
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeState.GeofencesBridgeError
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeState.GeofencesBridgePaused
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeState.GeofencesBridgeRunning
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeState.GeofencesBridgeStarting
import com.welsafen.geofencesservice.GeofencesBridge.GeofencesBridgeState.GeofencesBridgeStopped
import com.welsafen.geofencesservice.domain.GeofenceEvent
import com.welsafen.geofencesservice.domain.GeofenceEventBus
import com.welsafen.geofencesservice.domain.GeofencesManager
import com.welsafen.services.CoroutineService
import com.welsafen.services.ServiceStateHost.Companion.serviceBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Background service responsible for listening to entering/exiting geofenced areas.
 * Work of this service is only to:
 * - listen for geofences events provided by [geofencesEvents],
 * - notify [geofencesManager] about one of [GeofenceTransitionType]
 * - react to incoming [GeofencesBridgeEvent]s
 */
class GeofencesService internal constructor(
  context: Context,
  private val coroutineDispatcher: CoroutineDispatcher,
  private val geofencesEvents: GeofenceEventBus,
  private val geofencesManager: GeofencesManager,
  private val geofencesBridge: GeofencesBridge
) : CoroutineService(context) {

  /**
   * Returns the constructor-supplied dispatcher, so whoever builds the service decides where the
   * CoroutineService base runs its coroutines.
   */
  override val dispatcher: CoroutineDispatcher
    get() = coroutineDispatcher

  override val keepAlive = true

  override val serviceTag: String = SERVICE_TAG

  /**
   * The delegated bridge is the single handle used both to emit states and to receive application
   * events.
   */
  private val bridge by serviceBridge { geofencesBridge }

  override suspend fun canAutoStart(): Boolean = geofencesManager.canAutoStart()

  override suspend fun onStart() {
    // Domain event collection is started before the waits below, so registration results and
    // transitions are handled even while the feature flag or permissions are still pending.
    listenOnEvents()

    scope.launch {
      // These steps run strictly in order. The manager is refreshed only once the flag is enabled
      // and permissions are granted. Bridge events are collected only after that refresh returns.
      geofencesManager.awaitForFeatureFlagEnabled()
      geofencesManager.awaitPermissionsGranted()
      geofencesManager.refresh()
      bridge.receive().collect(GeofenceBridgeEventCollector(this@GeofencesService))
    }
  }

  override suspend fun onStop() {
    scope.launch {
      // Unregistering comes first, so Stopped is emitted only after unregister has returned.
      geofencesManager.unregister()
      bridge.emit(GeofencesBridgeStopped)
    }
  }

  private suspend fun listenOnEvents() {
    scope.launch {
      geofencesEvents.geofencesEvent().collect(GeofenceDomainEventCollector(this@GeofencesService))
    }
  }

  // region Collectors
  private class GeofenceDomainEventCollector(private val service: GeofencesService) : FlowCollector<GeofenceEvent> {
    /**
     * Registration outcomes map to bridge states. Transitions leave the state unchanged and go to
     * the manager instead.
     */
    override suspend fun emit(value: GeofenceEvent) {
      when (value) {
        is GeofenceEvent.Registered -> service.bridge.emit(GeofencesBridgeStarting)
        is GeofenceEvent.Unregistered -> service.bridge.emit(GeofencesBridgeRunning)
        is GeofenceEvent.GeofenceTransition -> {
          service.geofencesManager.apply {
            // The transition is saved before the notification is sent, and both calls use the same
            // id and type.
            saveTransition(value.id, value.type)
            notifyAboutTransition(value.id, value.type)
          }
        }
        is GeofenceEvent.RegisterFailed -> service.bridge.emit(GeofencesBridgePaused)
        is GeofenceEvent.UnregisterFailed -> service.bridge.emit(GeofencesBridgeError)
      }
    }
  }

  private class GeofenceBridgeEventCollector(private val service: GeofencesService) : FlowCollector<GeofencesBridgeEvent> {
    override suspend fun emit(value: GeofencesBridgeEvent) {
      when (value) {
        // Each request is passed to the manager and awaited before the next event is taken from
        // the flow, so refreshes never overlap within this collector.
        GeofencesBridgeRefreshRequested -> service.geofencesManager.refresh()
        GeofencesBridgeRegisterAfterReboot -> service.geofencesManager.registerAfterReboot()
      }
    }
  }
  // endregion

  companion object {
    private const val SERVICE_TAG = "GeofencesService"
  }
}
