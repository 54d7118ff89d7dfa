/*
 * Implements GeofenceDao on the Room database. Writes turn GeofenceData into rows, and reads turn
 * rows back into GeofenceData. The db getter fetches the shared database on every call, so nothing
 * is built until the first operation.
 */
package com.library.geofences.dao.room

import android.content.Context
import geofence.GeofenceDao
import geofence.GeofenceData
import geofence.GeofenceTransition
import geofence.toGeofenceDataDbo

internal class GeofencesRoomAdapter(private val context: Context) : GeofenceDao {
    /**
     * Declared as a getter rather than a stored value, so this runs again on every access and
     * returns the cached instance after the first build.
     */
    private val db get() = GeofencesRoom.getDatabaseInstance(context = context).dao()

    override suspend fun createOrUpdate(geofenceData: GeofenceData) {
        db.createOrUpdate(geofenceData.toGeofenceDataDbo())
    }

    override suspend fun delete(id: String) {
        db.delete(id)
    }

    /**
     * The dwell variants reuse the general existAny and getAll queries, passing DWELL as the
     * transition argument.
     */
    override suspend fun existAnyDwell(): Boolean {
        return db.existAny(GeofenceTransition.DWELL)
    }

    override suspend fun exists(id: String): Boolean {
        return db.exists(id)
    }

    override suspend fun get(id: String): GeofenceData? {
        return db.get(id)?.toGeofenceData()
    }

    override suspend fun getAll(): List<GeofenceData> {
        return db.getAll().map { it.toGeofenceData() }
    }

    override suspend fun getAllDwell(): List<GeofenceData> {
        return db.getAll(GeofenceTransition.DWELL).map { it.toGeofenceData() }
    }

    override suspend fun createOrUpdate(list: List<GeofenceData>) {
        db.createOrUpdate(list.map { it.toGeofenceDataDbo() })
    }
}
