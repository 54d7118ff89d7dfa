package com.welsafen.upload.db

import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.UploadSession
import com.welsafen.upload.db.model.realm.RealmItem
import com.welsafen.upload.db.model.realm.RealmNetworkPolicy
import com.welsafen.upload.db.model.realm.RealmSession
import app.client.KeyHolder
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import org.mongodb.kbson.BsonObjectId
import app.transfer.TransferStatus

class RealmUploadDataBase(encryption: KeyHolder) : UploadDataBase {
    private val schema = setOf(
        RealmSession::class,
        RealmItem::class,
        RealmNetworkPolicy::class
    )

    /**
     * The realm is opened on first use, and the encryption key is read at that moment.
     */
    private val realm: Realm by lazy {
        val config = RealmConfiguration.Builder(schema)
            .name("upload.realm")
            .schemaVersion(2)
            .encryptionKey(encryption.key())
            .build()
        Realm.open(config)
    }

    // Items that are not paused, canceled or finished.
    private fun findAllActiveItemsQuery(): RealmQuery<RealmItem> {
        return realm.query<RealmItem>(
            "statusId == NONE { $0, $1, $2 }",
            TransferStatus.PAUSED.id,
            TransferStatus.CANCELED.id,
            TransferStatus.FINISHED.id
        )
    }

    /**
     * Only RealmSession instances pass the cast; any other UploadSession throws
     * ClassCastException.
     */
    override suspend fun createSession(session: UploadSession): UploadSession = realm.write {
        copyToRealm(session as RealmSession)
    }

    override suspend fun createSessions(sessions: List<UploadSession>): List<UploadSession> {
        // Each session gets its own write transaction, so a failure partway leaves the earlier
        // sessions stored.
        return sessions.asFlow().map { session -> createSession(session) }.toList()
    }

    override suspend fun deleteAll() {
        // Inside the write block this resolves to MutableRealm.deleteAll, not to this method, so
        // it removes every stored session, item and network policy.
        return realm.write {
            deleteAll()
        }
    }

    override suspend fun deleteItemById(id: String) {
        realm.write {
            // BsonObjectId requires id to be a valid ObjectId hex string and throws otherwise. A
            // missing item is not an error.
            val item = query<RealmItem>(
                "${RealmItem::realmId.name} == $0",
                BsonObjectId(id)
            ).find().firstOrNull()
            if (item != null) {
                delete(item)
            }
        }
    }

    // Removes the session's items first, then the session itself.
    override suspend fun deleteSessionById(id: String) {
        // Items and their session are deleted in the same write, so either both go or neither
        // does.
        realm.write {
            delete(
                query<RealmItem>(
                    "session.realmId == $0",
                    BsonObjectId(id)
                ).find()
            )
            val session = query<RealmSession>(
                "realmId == $0",
                BsonObjectId(id)
            ).find().firstOrNull()
            if (session != null) {
                delete(session)
            }
        }
    }

    override suspend fun findAllActiveItems(): List<UploadItem> {
        return findAllActiveItemsQuery().find().toList()
    }

    override suspend fun findAllActiveItems(userId: Long, userWorkgroupId: String): List<UploadItem> {
        return realm.query<RealmItem>(
            "session.userId == $0 AND session.userWorkgroupId == $1 AND statusId == NONE { $2, $3, $4 }",
            userId,
            userWorkgroupId,
            TransferStatus.PAUSED.id,
            TransferStatus.CANCELED.id,
            TransferStatus.FINISHED.id
        ).find().toList()
    }

    override suspend fun findAllItems(): List<UploadItem> = realm.query<RealmItem>().find().toList()

    override suspend fun findAllSessions(): List<UploadSession> {
        return realm.query<RealmSession>()
            .sort(RealmSession::startTimestamp.name, Sort.ASCENDING)
            .find()
            .toList()
    }

    /**
     * Sorted by startTimestamp ascending, so the oldest session comes first.
     */
    override suspend fun findAllSessions(userId: Long, userWorkgroupId: String): List<UploadSession> {
        return realm.query<RealmSession>(
            "userId == $0 AND userWorkgroupId == $1 SORT(startTimestamp ASC)",
            userId,
            userWorkgroupId
        ).find().toList()
    }

    /**
     * Only FINISHED items match, so an item still in progress with the same checksum is not
     * returned.
     */
    override fun findItemByChecksum(checksum: String): UploadItem? {
        return realm.query<RealmItem>(
            "checksum == $0 AND statusId == $1",
            checksum,
            TransferStatus.FINISHED.id
        ).find().firstOrNull()
    }

    override fun findItemByChecksum(
        userId: Long,
        userWorkgroupId: String,
        checksum: String
    ): UploadItem? {
        return realm.query<RealmItem>(
            "session.userId == $0 AND session.userWorkgroupId == $1 AND checksum == $2 AND statusId == $3",
            userId,
            userWorkgroupId,
            checksum,
            TransferStatus.FINISHED.id
        ).find().firstOrNull()
    }

    override fun findItemByCloudId(userId: Long, userWorkgroupId: String, cloudId: String): UploadItem? {
        return findItemsByCloudId(userId, userWorkgroupId, cloudId).firstOrNull()
    }

    override suspend fun findItemById(id: String): UploadItem? {
        return realm.query<RealmItem>(
            RealmItem::realmId.name + " == $0",
            BsonObjectId(id)
        ).find().firstOrNull()
    }

    override fun findItemsByCloudId(
        userId: Long,
        userWorkgroupId: String,
        cloudId: String
    ): List<UploadItem> {
        return realm.query<RealmItem>(
            "session.userId == $0 AND session.userWorkgroupId == $1 AND cloudId == $2 AND statusId == $3",
            userId,
            userWorkgroupId,
            cloudId,
            TransferStatus.FINISHED.id
        ).find()
    }

    override suspend fun findItemsByStatus(status: TransferStatus): List<UploadItem> {
        return realm.query<RealmItem>(
            "statusId == $0",
            status.id
        ).find().toList()
    }

    /**
     * retryCount is an exclusive bound: with 3, only items retried 0 to 2 times match. The flow
     * re-emits on every change to the results, and empty results are dropped, so nothing is
     * emitted while no such item exists. LIMIT(1) without SORT fixes no order among candidates.
     */
    override suspend fun findFirstActiveItemAsFlow(retryCount: Int): Flow<UploadItem> {
        return realm.query<RealmItem>(
            "statusId == NONE { $0, $1, $2 } AND " +
                    "retryCount < $3 LIMIT(1)",
            TransferStatus.PAUSED.id,
            TransferStatus.CANCELED.id,
            TransferStatus.FINISHED.id,
            retryCount
        ).asFlow().map { result -> result.list.firstOrNull() }.filterNotNull()
    }

    override suspend fun findFirstActiveItemAsFlow(
        userId: Long,
        userWorkgroupId: String,
        retryCount: Int
    ): Flow<UploadItem> {
        return realm.query<RealmItem>(
            "session.userId == $0 AND session.userWorkgroupId == $1 AND " +
                    "statusId == NONE { $2, $3, $4 } AND " +
                    "retryCount < $5 LIMIT(1)",
            userId,
            userWorkgroupId,
            TransferStatus.PAUSED.id,
            TransferStatus.CANCELED.id,
            TransferStatus.FINISHED.id,
            retryCount
        ).asFlow().map { result -> result.list.firstOrNull() }.filterNotNull()
    }

    override suspend fun findFirstSession(userId: Long, userWorkgroupId: String): UploadSession? {
        return realm.query<RealmSession>(
            "userId == $0 AND userWorkgroupId == $1 SORT(startTimestamp ASC)",
            userId,
            userWorkgroupId
        ).find().firstOrNull()
    }

    override suspend fun findSessionById(id: String): UploadSession? {
        return realm.query<RealmSession>(
            "realmId == $0",
            BsonObjectId(id)
        ).find().firstOrNull()
    }

    override suspend fun isAnyActiveItem(): Boolean {
        // Counts matches without loading the items.
        return findAllActiveItemsQuery().count().find() > 0
    }

    /**
     * Lets callers group several changes into one atomic write.
     */
    suspend fun <R> transaction(transaction: MutableRealm.() -> R): R {
        return realm.write { transaction() }
    }

    override suspend fun updateAllItems(items: List<UploadItem>): List<UploadItem> {
        // Each item is written in its own transaction, in list order, and a failure leaves earlier
        // items updated.
        return items.map { item -> updateItem(item) }
    }

    override suspend fun updateAllItemsStatuses(ids: List<String>, status: TransferStatus) {
        realm.write {
            for (id in ids) {
                val item = query<RealmItem>(
                    "${RealmItem::realmId.name} == $0",
                    BsonObjectId(id)
                ).find().firstOrNull()
                if (item != null) {
                    // findLatest gives the writable instance of the item in this transaction; if
                    // it is null the status is left unchanged.
                    val latest = findLatest(item)
                    latest?.status = status
                }
            }
        }
    }

    /**
     * UpdatePolicy.ALL inserts the item or overwrites every field of the stored object with the
     * same primary key. The cast means only RealmItem instances are accepted.
     */
    override suspend fun updateItem(item: UploadItem): UploadItem = realm.write { copyToRealm(item as RealmItem, updatePolicy = UpdatePolicy.ALL) }

    override suspend fun updateItemStatus(id: String, status: TransferStatus) {
        realm.write {
            val item = query<RealmItem>(
                "${RealmItem::realmId.name} == $0",
                BsonObjectId(id)
            ).find().firstOrNull()
            if (item != null) {
                val latest = findLatest(item)
                latest?.status = status
            }
        }
    }

    override suspend fun updateSession(session: UploadSession): UploadSession {
        return realm.write {
            copyToRealm(
                session as RealmSession,
                updatePolicy = UpdatePolicy.ALL
            )
        }
    }
}
