/*
 * Suspending storage contract for geofences keyed by scenario id, with separate dwell-only
 * queries.
 */
package geofence

interface GeofenceDao {
    /**
     * Null when nothing is stored for that id.
     */
    suspend fun get(scenarioId: String): GeofenceData?
    suspend fun getAll(): List<GeofenceData>
    suspend fun getAllDwell(): List<GeofenceData>

    /**
     * Overloads store either one geofence or a whole batch.
     */
    suspend fun createOrUpdate(geofence: GeofenceData)
    suspend fun createOrUpdate(geofences: List<GeofenceData>)
    suspend fun delete(scenarioId: String)

    suspend fun exists(scenarioId: String): Boolean
    suspend fun existAnyDwell(): Boolean
}
