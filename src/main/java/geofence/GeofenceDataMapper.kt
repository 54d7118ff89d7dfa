package geofence

import com.library.geofences.dao.room.GeofenceDataDbo

/**
 * The geofence id is stored as the row id, and the area is flattened into separate fields.
 */
internal fun GeofenceData.toGeofenceDataDbo(): GeofenceDataDbo {
    return GeofenceDataDbo(
        id = this.id,
        latitude = this.area.latitude,
        longitude = this.area.longitude,
        radius = this.area.radius,
        lastTransition = this.lastTransition,
        status = this.status,
        lastNotified = this.lastNotified
    )
}
