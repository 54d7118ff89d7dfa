/*
 * Rebuilds a domain GeofenceData from a stored row, regrouping the flat latitude, longitude and
 * radius columns into one Area.
 */
package com.library.geofences.dao.room

import geofence.Area
import geofence.GeofenceData

internal fun GeofenceDataDbo.toGeofenceData(
) = GeofenceData(
    id = id,
    area = Area(
        latitude = latitude,
        longitude = longitude,
        radius = radius
    ),
    lastTransition = lastTransition,
    status = status,
    lastNotified = lastNotified
)
