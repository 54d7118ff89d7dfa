package com.welsafen.upload.db

/**
 * An upload info repository.
 */
interface UploadInfoDao {
    /**
     * Deletes an upload info by ID.
     */
    suspend fun delete(id: String)

    /**
     * Searches upload info by ID and returns it.
     */
    suspend fun get(id: String): UploadInfo?

    /**
     * Checks if an upload info exists.
     */
    suspend fun exists(id: String): Boolean

    /**
     * Returns a number of upload info objects saved in database, associated with a specific session, identified by [sessionId].
     */
    suspend fun count(sessionId: String): Int

    /**
     * Creates or updates upload info.
     */
    suspend fun createOrUpdate(uploadInfo: UploadInfo)

    /**
     * Creates or updates all upload info list.
     */
    suspend fun createOrUpdateAll(uploadInfos: List<UploadInfo>)
}
