/*
 * Room data access for the RoomItem table. Every method suspends and matches on the id primary
 * key, except count, which filters by sessionId.
 */
package com.welsafen.upload.db.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface RoomItemDao {
    @Query("SELECT COUNT(*) FROM RoomItem WHERE sessionId = :sessionId")
    suspend fun count(sessionId: String): Int

    /**
     * Upsert inserts a new row or replaces the one with the same id.
     */
    @Upsert
    suspend fun createOrUpdate(uploadInfo: RoomItem)

    @Upsert
    suspend fun createOrUpdateAll(uploadInfos: List<RoomItem>)

    @Query("DELETE FROM RoomItem WHERE id = :id")
    suspend fun delete(id: String)

    @Query("SELECT EXISTS(SELECT * FROM RoomItem WHERE id = :id)")
    suspend fun exists(id: String): Boolean

    @Query("SELECT * FROM RoomItem WHERE id = :id")
    suspend fun get(id: String): RoomItem?
}
