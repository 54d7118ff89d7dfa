/*
 * Geofence events: four singleton registration outcomes, plus a transition that carries the
 * geofence id and its transition type.
 */
package com.welsafen.geofencesservice.domain

sealed class GeofenceEvent {
    object Registered : GeofenceEvent()
    object Unregistered : GeofenceEvent()
    object RegisterFailed : GeofenceEvent()
    object UnregisterFailed : GeofenceEvent()

    class GeofenceTransition(val id: String, val type: geofence.GeofenceTransition) : GeofenceEvent()
}
