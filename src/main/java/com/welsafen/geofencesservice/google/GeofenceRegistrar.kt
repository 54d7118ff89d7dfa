/*
 * Contract for adding and removing geofences with the platform, and for reporting the permissions
 * an implementation requires.
 */
package com.welsafen.geofencesservice.google

import geofence.GeofenceData

interface GeofenceRegistrar {
    suspend fun register(geofences: List<GeofenceData>): RegistrationStatus?
    suspend fun unregister(geofences: List<GeofenceData>): RegistrationStatus?
    val requiredPermissions: Array<String>
}
