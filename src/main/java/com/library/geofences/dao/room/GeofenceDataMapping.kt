package com.library.geofences.dao.room

import geofence.GeofenceArea
import geofence.GeofenceData

/**
 * Latitude, longitude and radius go into GeofenceArea. Other fields pass through unchanged.
 */
internal fun GeofenceDataDbo.toGeofenceData(
) = GeofenceData(
    id = id,
    area = GeofenceArea(
        lat = latitude,
        lng = longitude,
        radius = radius
    ),
    lastTransition = lastTransition,
    status = status,
    lastNotified = lastNotified
)
