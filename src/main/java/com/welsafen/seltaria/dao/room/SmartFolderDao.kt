/*
 * Room access to SmartFolderDbModel rows, each keyed by the pair of userId and id. Every query
 * filters on both, so one user's folders never match another's.
 */
package com.welsafen.seltaria.dao.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SmartFolderDao {

    /**
     * Returns null when no row matches both the user and the id.
     */
    @Query("SELECT * FROM SmartFolderDbModel WHERE id == :id AND userId == :userId")
    suspend fun get(userId: Long, id: String): SmartFolderDbModel?

    @Query("SELECT * FROM SmartFolderDbModel WHERE userId == :userId")
    suspend fun getAll(userId: Long): List<SmartFolderDbModel>

    /**
     * REPLACE deletes any row with the same key and inserts this one, so one call both creates and
     * updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createOrUpdate(smartFolder: SmartFolderDbModel)

    @Query("DELETE FROM SmartFolderDbModel WHERE id == :id AND userId == :userId")
    suspend fun delete(userId: Long, id: String)

    /**
     * Room maps SQLite's 0 or 1 result from EXISTS to the Boolean.
     */
    @Query("SELECT EXISTS(SELECT * FROM SmartFolderDbModel WHERE id == :id AND userId == :userId)")
    suspend fun exists(userId: Long, id: String): Boolean
}
