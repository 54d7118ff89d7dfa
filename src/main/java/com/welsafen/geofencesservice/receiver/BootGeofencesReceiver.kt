/*
 * Re-arms geofences after a device boot. It starts the geofences service, then emits a
 * register-after-reboot event to the bridge, all in an IO-dispatcher coroutine so that onReceive
 * returns at once.
 */
package com.welsafen.geofencesservice.receiver

import app.dispatch.DispatcherProvider
import timber.log.Timber
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.geofencesservice.GeofencesService
import com.welsafen.services.ServiceController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BootGeofencesReceiver : KoinComponent {
    private val dispatcherProvider: DispatcherProvider by inject()
    /**
     * Built at construction, so dispatcherProvider is resolved from Koin as soon as the object is
     * created.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.io)

    private val serviceController: ServiceController by inject()
    private val bridge: GeofencesBridge by inject()

    fun onReceive() {
        Timber.Forest.tag("BootBroadcastReceiver").i("Register geofences after boot")
        coroutineScope.launch {
            serviceController.startService(GeofencesService::class.java)
            // The 100 ms pause places the bridge event after the service start request.
            delay(100L)
            bridge.emit(GeofencesBridge.GeofencesBridgeEvent.GeofencesBridgeRegisterAfterReboot)
        }
    }
}
