/*
 * Stored geofence: its id and area are fixed, while status, last transition and last notified time
 * change; status starts as UNREGISTERED.
 */
package geofence

import java.util.Date

data class GeofenceData(
    val id: String,
    val area: Area,
    var status: GeofenceStatus = GeofenceStatus.UNREGISTERED,
    var lastTransition: GeofenceTransition? = null,
    var lastNotified: Date? = null
)
