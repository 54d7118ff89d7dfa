/*
 * Registers the device-capability and geofence-intent implementations as Koin singletons, each
 * given the scope resolving it.
 */
package com.welsafen.mobile.koin

import app.createmenu.DeviceCapabilities
import com.welsafen.geofencesservice.GeofencesIntentFactory
import org.koin.dsl.module

val intentIntegrationModule = module {
    single<DeviceCapabilities> { DeviceCapabilityChecker(this) }

    single<GeofencesIntentFactory> { GeofenceIntentProviderImpl(this) }
}
