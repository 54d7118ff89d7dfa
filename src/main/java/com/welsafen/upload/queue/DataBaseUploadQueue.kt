/*
 * Keeps the upload queue in UploadDataBase and reports changes to it. Each write goes to the
 * database first. The id of the record the database returns is then emitted on a shared flow as
 * SessionAdded, SessionUpdated or ItemUpdated, and the change is logged. Reads and next-item
 * lookups go straight to the database, and every next-item lookup also passes the shared
 * RETRY_COUNT.
 */
package com.welsafen.upload.queue

import app.client.Logger
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.db.model.UploadSession2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DataBaseUploadQueue(private val dataBase: UploadDataBase, private val log: Logger) : UploadQueue {

    //NOTE : notifies observers about added and updated sessions and items
    private val _flow = MutableSharedFlow < Any > ()
    /**
     * The flow has no replay and no buffer. emit suspends until every current subscriber has taken
     * the event, an event sent with no subscribers is dropped, and late subscribers see only later
     * changes.
     */
    override val flow = _flow.asSharedFlow()

    //NOTE : adding
    override suspend fun add(session: UploadSession2): UploadSession2 {

        val stored = dataBase.createSession(session)

        // The id comes from the stored copy, not the argument, so observers see the database's
        // record. The log line below runs only after the event has been delivered.
        _flow.emit(SessionAdded(stored.id))

        log.d("DataBaseUploadQueue", "Session added to queue, session=$stored")

        return stored
    }

    override suspend fun addAll(sessions: List < UploadSession2 >): List < UploadSession2 > {

        val stored = dataBase.createSessions(sessions)

        // Emits one SessionAdded per stored session, in the order the database returns them. An
        // empty list emits nothing.
        stored.forEach {
            _flow.emit(SessionAdded(it.id))
        }

        log.d("DataBaseUploadQueue", "Sessions added to queue, sessions=$stored")

        return stored

    }

    //NOTE : getting
    override suspend fun get(): List < UploadItem > {

        return dataBase.findAllActiveItems()

    }

    override suspend fun get(id: Long, key: String): List < UploadItem > {

        return dataBase.findAllActiveItems(id, key)

    }

    override suspend fun getSessions(): List < UploadSession2 > {

        return dataBase.findAllSessions()

    }

    override suspend fun getSessions(id: Long, key: String): List < UploadSession2 > {

        return dataBase.findAllSessions(id, key)

    }

    //NOTE : getting next item
    override suspend fun next(): UploadItem? {

        // Every next-item lookup receives the same limit from UploadQueue, so changing RETRY_COUNT
        // affects all four variants.
        return dataBase.findFirstActiveItem(UploadQueue.RETRY_COUNT)

    }

    override suspend fun next(id: Long, key: String): UploadItem? {

        return dataBase.findFirstActiveItemBy(id, key, UploadQueue.RETRY_COUNT)

    }

    override suspend fun nextAsFlow(): Flow < UploadItem ? > {

        return dataBase.findFirstActiveItemAsFlow(UploadQueue.RETRY_COUNT)

    }

    override suspend fun nextAsFlow(id: Long, key: String): Flow < UploadItem ? > {

        return dataBase.findFirstActiveItemAsFlow(id, key, UploadQueue.RETRY_COUNT)

    }

    //NOTE : update
    override suspend fun update(session: UploadSession2) {

        val updated = dataBase.updateSession(session)

        // The event id is taken from the record that updateSession returns.
        _flow.emit(SessionUpdated(updated.id))

        log.d("DataBaseUploadQueue", "Session updated in queue, session=$updated")

    }

    override suspend fun updateAll(items: List < UploadItem > ) {

        // This bulk update emits no event and writes no log, so subscribers to flow are not told
        // about these items.
        dataBase.updateAllItems(items)

    }

    override suspend fun update(item: UploadItem) {

        val updated = dataBase.updateItem(item)

        _flow.emit(ItemUpdated(updated.id))

        log.d("DataBaseUploadQueue", "Item updated in queue, item=$updated")

    }

}
