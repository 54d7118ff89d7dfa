/*
 * Persists GeofenceDataDbo rows through Room, keyed by id, with upserts, reads of all rows or of
 * those with a given lastTransition, single-row lookup, existence checks and delete. Every method
 * suspends, so callers must run them from a coroutine.
 */
package com.library.geofences.dao.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import geofence.GeofenceTransition

@Dao
internal interface GeofenceDao {

    /**
     * Inserts when no row has the entity's primary key, otherwise updates that row in place.
     */
    @Upsert
    suspend fun createOrUpdate(entity: GeofenceDataDbo)

    @Upsert
    suspend fun createOrUpdate(entities: List<GeofenceDataDbo>)

    @Query(value = "SELECT * FROM GeofenceDataDbo")
    suspend fun getAll(): List<GeofenceDataDbo>

    @Query(value = "SELECT * FROM GeofenceDataDbo where lastTransition = :transition")
    suspend fun getAll(transition: GeofenceTransition): List<GeofenceDataDbo>

    /**
     * Returns null when no row has this id.
     */
    @Query(value = "SELECT * FROM GeofenceDataDbo where id = :id")
    suspend fun get(id: String): GeofenceDataDbo?

    @Query(value = "SELECT count(*) > 0 FROM GeofenceDataDbo where id = :id")
    suspend fun exists(id: String): Boolean

    /**
     * SQLite evaluates the comparison to 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT count(*) > 0 FROM GeofenceDataDbo where lastTransition = :transition")
    suspend fun existAny(transition: GeofenceTransition): Boolean

    /**
     * Deleting an id with no row changes nothing and does not fail.
     */
    @Query(value = "DELETE FROM GeofenceDataDbo WHERE id = :id")
    suspend fun delete(id: String)
}
