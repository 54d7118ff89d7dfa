package com.welsafen.upload.db

import app.transfer.TransferStatus
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.UploadSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Persistence for upload sessions and their items. Lookups taking userId and userWorkgroupId
 * narrow results to that user and workgroup. The checksum and cloud ID finders are not suspend
 * functions, so they run synchronously on the caller's thread.
 */
interface UploadDataBase {
    /**
     * Returns an upload session item for given [id].
     */
    suspend fun findSessionById(id: String): UploadSession?

    /**
     * Returns first upload session for given [userId] and [userWorkgroupId]
     */
    suspend fun findFirstSession(userId: Long, userWorkgroupId: String): UploadSession?

    /**
     * Returns all UploadSessions for given [userId] and [userWorkgroupId]
     */
    suspend fun findAllSessions(userId: Long, userWorkgroupId: String): List<UploadSession>

    /**
     * Returns all UploadSessions
     */
    suspend fun findAllSessions(): List<UploadSession>

    /**
     * Deletes session with given [id].
     */
    suspend fun deleteSessionById(id: String)

    /**
     * Creates given [session] in database.
     */
    suspend fun createSession(session: UploadSession): UploadSession

    /**
     * Creates or updates all [sessions] in database.
     */
    suspend fun createSessions(sessions: List<UploadSession>): List<UploadSession>

    /**
     * Updates upload session [session] in database.
     */
    suspend fun updateSession(session: UploadSession): UploadSession

    /**
     * Returns an upload item for given [id].
     */
    suspend fun findItemById(id: String): UploadItem?

    /**
     * Returns an upload item for given [checksum].
     */
    fun findItemByChecksum(checksum: String): UploadItem?

    /**
     * Returns an upload item for given [userId], [userWorkgroupId] and [checksum].
     */
    fun findItemByChecksum(userId: Long, userWorkgroupId: String, checksum: String): UploadItem?

    /**
     * Returns an upload item for given [userId], [userWorkgroupId] and [cloudId].
     */
    fun findItemByCloudId(userId: Long, userWorkgroupId: String, cloudId: String): UploadItem?

    /**
     * Returns all upload items for given [userId], [userWorkgroupId] and [cloudId].
     */
    fun findItemsByCloudId(userId: Long, userWorkgroupId: String, cloudId: String): List<UploadItem>

    /**
     * Returns all upload items with given [status].
     */
    suspend fun findItemsByStatus(status: TransferStatus): List<UploadItem>

    /**
     * Updates all [items] in database.
     */
    suspend fun updateAllItems(items: List<UploadItem>): List<UploadItem>

    /**
     * Updates upload item [item] in database.
     */
    suspend fun updateItem(item: UploadItem): UploadItem

    /**
     * Deletes item with given [id].
     */
    suspend fun deleteItemById(id: String)

    /**
     * Checks if there is any active upload items.
     */
    suspend fun isAnyActiveItem(): Boolean

    /**
     * Returns first active upload item from database
     */
    suspend fun findFirstActiveItem(limit: Int): UploadItem? = findFirstActiveItemAsFlow(limit).firstOrNull()

    /**
     * Returns first active upload item from database
     * for specific user provided by [userId] [userWorkgroupId]
     */
    suspend fun findFirstActiveItemBy(userId: Long, userWorkgroupId: String, limit: Int): UploadItem? =
        findFirstActiveItemAsFlow(userId, userWorkgroupId, limit).firstOrNull()

    /**
     * Source for the default findFirstActiveItem, which reads only the first emission. Null comes
     * back both when the flow emits null and when it completes without emitting. [limit] is passed
     * through unchanged.
     */
    suspend fun findFirstActiveItemAsFlow(limit: Int): Flow<UploadItem?>

    /**
     * Per-user counterpart that backs findFirstActiveItemBy, with the same null handling.
     */
    suspend fun findFirstActiveItemAsFlow(userId: Long, userWorkgroupId: String, limit: Int): Flow<UploadItem?>

    /**
    * Gets all upload items which are active.
    */
    suspend fun findAllActiveItems(): List<UploadItem>

    /**
     * Same as findAllActiveItems(), narrowed to one userId and userWorkgroupId.
     */
    suspend fun findAllActiveItems(userId: Long, userWorkgroupId: String): List<UploadItem>

    /**
     * Gets all upload items.
     */
    suspend fun findAllItems(): List<UploadItem>

    /**
     * Updates all [ids] items with new [status].
     */
    suspend fun updateAllItemsStatuses(ids: List<String>, status: TransferStatus)

    /**
     * Deletes all sessions and their items
     */
    suspend fun deleteAll()

    /**
    * Updates the item with given [id] to the new [status].
    */
    suspend fun updateItemStatus(id: String, status: TransferStatus)
}
