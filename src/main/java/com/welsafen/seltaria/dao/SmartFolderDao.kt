/*
 * Suspending storage operations for smart folders, with lookup and deletion by id.
 */
package com.welsafen.seltaria.dao

interface SmartFolderDao {
    suspend fun getAll(): List<SmartFolder>
    suspend fun get(id: String): SmartFolder?
    suspend fun delete(id: String)
    suspend fun exists(id: String): Boolean
    suspend fun createOrUpdate(smartFolder: SmartFolder)
}
