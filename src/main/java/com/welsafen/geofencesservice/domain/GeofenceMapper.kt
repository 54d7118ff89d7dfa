/*
 * Converts between smart folder records and geofence data. A stored folder becomes a circular area
 * for registration, and a server response becomes sync data for storage.
 */
package com.welsafen.geofencesservice.domain

import app.text.toDate
import com.welsafen.seltaria.api.SmartFolderResponse
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.dao.SmartFolderSyncData
import app.geo.Coordinates
import app.geo.Distance
import geofence.Area
import geofence.GeofenceData

fun SmartFolder.toGeofenceData(): GeofenceData {
    // The location must be a Radius, or each cast throws ClassCastException; the length is
    // converted to meters as a Float.
    val area = Area(
        latitude = (location as Radius).center.latitude,
        longitude = (location as Radius).center.longitude,
        radius = (location as Radius).length.toMeters.toFloat()
    )

    return GeofenceData(id = id, area = area)
}

/**
 * userId is supplied by the caller, not read from the response.
 */
fun SmartFolderResponse.toSyncData(userId: Long): SmartFolderSyncData {
    return SmartFolderSyncData(
        id = smartFolderId,
        name = name,
        userId = userId,
        projectId = smartFolderId,
        lastUpdated = this.lastUpdated.toDate(),
        location = Radius(Coordinates(latitude, longitude), Distance(radius)),
        projectPath = smartFolderPath,
        uploadPath = uploadFolderPath
    )
}
