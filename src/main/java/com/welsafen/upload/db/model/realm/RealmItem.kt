/*
 * Persists one upload item as a Realm object behind the UploadItem interface, converting the
 * interface's types into storable forms. The id becomes a BsonObjectId primary key, the status its
 * string id, and the checksum list a RealmList. User and session values are not stored on the
 * item. They are read back through the backlink from each RealmSession whose realmItems list
 * contains it.
 */
package com.welsafen.upload.db.model.realm

import app.transfer.TransferStatus
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.db.model.empty
import io.realm.kotlin.ext.backlinks
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import org.mongodb.kbson.BsonObjectId

/**
 * Stored form of one upload item in upload.realm. Written for the build: the class was missing;
 * its fields follow UploadItem, the field names RealmUploadDataBase queries and the *Property
 * accessors beside it. The user and session come from the session that lists the item.
 */
class RealmItem : RealmObject, UploadItem {
    @io.realm.kotlin.types.annotations.PrimaryKey
    internal var realmId: BsonObjectId = BsonObjectId()

    /**
     * The setter parses value as an ObjectId hex string, so only strings in that form can be
     * assigned, such as ones produced by the getter.
     */
    override var id: String
        get() = realmId.toHexString()
        set(value) {
            realmId = BsonObjectId(value)
        }

    /**
     * Realm creates instances through this no-argument constructor.
     */
    constructor() : super()

    override var originPath: String = String.empty()
    override var targetPath: String = String.empty()
    /**
     * Indexed so that equality queries on cloudId avoid a full scan.
     */
    @io.realm.kotlin.types.annotations.Index
    override var cloudId: String = String.empty()
    override var entryId: String = String.empty()
    override var uploadId: String = String.empty()
    override var lastModificationTimestamp: Long = 0
    override var uploadedTimestamp: Long = 0
    /**
     * The status is stored as its id string and indexed for status queries. A new item starts as
     * WAITING.
     */
    @io.realm.kotlin.types.annotations.Index
    internal var statusId: String = TransferStatus.WAITING.id
    override var status: TransferStatus
        get() = TransferStatus.valueOfById(statusId)
        set(value) {
            statusId = value.id
        }
    /**
     * Stored under the field name checksum, while the Kotlin property is fileChecksum.
     */
    @io.realm.kotlin.types.annotations.PersistedName("checksum")
    override var fileChecksum: String = String.empty()
    internal var realmChunksChecksums: RealmList<String> = realmListOf()
    /**
     * The getter copies the RealmList into a plain List, so nothing stored changes through the
     * result. To persist new chunk checksums, assign a whole list, which the setter turns into a
     * fresh RealmList.
     */
    override var chunkChecksums: List<String>
        get() = realmChunksChecksums.toList()
        set(value) {
            realmChunksChecksums = value.toRealmList()
        }
    override var currentChunk: Int = 0
    override var chunksTotal: Int = 0
    override var chunksSize: Int = 0
    override var fileSize: Long = 0
    override var localEntryId: String = String.empty()
    override var preparedToUpload: Boolean = false
    override var largeFileUpload: Boolean = false
    override var retryCount: Int = 0
    override var progress: Int = 0
    override var errorMessage: String? = null
    override var conflictResolutionPath: String? = null

    /**
     * Realm fills this with every RealmSession whose realmItems includes this item; the three
     * accessors below use only the first match.
     */
    internal val session: RealmResults<RealmSession> by backlinks(RealmSession::realmItems)

    /**
     * When no session lists the item, these fall back to String.empty() and 0.
     */
    override val sessionId: String
        get() = session.firstOrNull()?.id ?: String.empty()
    override val userId: Long
        get() = session.firstOrNull()?.userId ?: 0
    override val userWorkgroupId: String
        get() = session.firstOrNull()?.userWorkgroupId ?: String.empty()

    /**
     * Reports the id, paths, status and chunk progress; checksums, sizes and errorMessage are left
     * out.
     */
    override fun toString(): String {
        return "RealmItem(id='$id', originPath='$originPath', targetPath='$targetPath', status=$status, currentChunk=$currentChunk, chunksTotal=$chunksTotal, progress=$progress)"
    }
}
