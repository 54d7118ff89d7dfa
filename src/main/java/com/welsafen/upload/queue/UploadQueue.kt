/*
 * Declares the upload queue contract, covering adding, reading, next-item lookup (once or as a
 * flow) and updates. It also exposes a flow of change events. Overloads that take id and key
 * narrow each query.
 */
package com.welsafen.upload.queue

import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.db.model.UploadSession2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface UploadQueue {

    companion object Policy {

        /**
         * Reached as UploadQueue.RETRY_COUNT. The database-backed queue passes this value into
         * every next-item lookup.
         */
        const val RETRY_COUNT = 3

    }

    /**
     * Typed as Any, so subscribers must check each event's type, for example SessionAdded.
     */
    val flow: SharedFlow<Any>

    //NOTE : adding
    suspend fun add(session: UploadSession2): UploadSession2
    suspend fun addAll(sessions: List<UploadSession2>): List<UploadSession2>

    //NOTE : getting
    suspend fun get(): List<UploadItem>
    suspend fun get(id: Long, key: String): List<UploadItem>

    suspend fun getSessions(): List<UploadSession2>
    suspend fun getSessions(id: Long, key: String): List<UploadSession2>

    // NOTE : getting next
    suspend fun next(): UploadItem?
    suspend fun next(id: Long, key: String): UploadItem?

    suspend fun nextAsFlow(): Flow<UploadItem?>
    suspend fun nextAsFlow(id: Long, key: String): Flow<UploadItem?>

    // NOTE : update
    suspend fun update(item: UploadItem)
    suspend fun updateAll(items: List<UploadItem>)

    suspend fun update(session: UploadSession2)

}
