package com.welsafen.geofencesservice.domain

import app.text.toDate
import com.welsafen.seltaria.api.SmartFolderResponse
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.dao.SmartFolderSyncData
import app.geo.Coordinates
import app.geo.Distance
import geofence.GeofenceArea
import geofence.GeofenceData

/**
 * Handles only Radius locations; any other location type throws ClassCastException.
 */
fun SmartFolder.toGeofenceData(): GeofenceData {
    // Radius length is converted to meters, then narrowed to Float.
    val area = GeofenceArea(
        latitude = (location as Radius).center.latitude,
        longitude = (location as Radius).center.longitude,
        radius = (location as Radius).length.toMeters.toFloat()
    )

    return GeofenceData(id = id, area = area)
}

/**
 * syncTime is supplied by the caller, not read from the response.
 */
fun SmartFolderResponse.toSyncData(syncTime: Long): SmartFolderSyncData {
    return SmartFolderSyncData(
        uploadFolderId = uploadFolderId,
        name = name,
        syncTime = syncTime,
        smartFolderId = smartFolderId,
        lastUpdated = this.lastUpdated.toDate(),
        location = Radius(Coordinates(latitude, longitude), Distance(radius)),
        smartFolderPath = smartFolderPath,
        uploadFolderPath = uploadFolderPath
    )
}
