/*
 * Persists an upload session in Realm behind the UploadSession2 interface, storing Realm-typed
 * backing fields and converting at each interface property: the id as hex text, items copied into
 * a RealmList, and the network policy narrowed to its Realm type.
 */
package com.welsafen.upload.db.model.realm

import com.welsafen.upload.db.model.NetworkPolicy
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.db.model.UploadSession2
import com.welsafen.upload.db.model.empty
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import org.mongodb.kbson.BsonObjectId

class RealmSession : RealmObject, UploadSession2 {
    @io.realm.kotlin.types.annotations.PrimaryKey
    internal var realmId: BsonObjectId = BsonObjectId()

    // The public id is the hex form of the stored object id
    override var id: String
        get() = realmId.toHexString()
        set(value) {
            // Expects a hex object id string, such as the getter returns.
            realmId = BsonObjectId(value)
        }

    /**
     * Realm needs a no-argument constructor to build instances it reads.
     */
    constructor() : super()

    @io.realm.kotlin.types.annotations.Index
    override var userId: Long = 0
    @io.realm.kotlin.types.annotations.Index
    override var userWorkgroupId: String = String.empty()
    override var uploadSource: String = String.empty()
    override var startTimestamp: Long = 0

    override var items: List<UploadItem>
        get() = realmItems.toList()
        set(value) {
            // Each item must already be a RealmItem, or the cast throws.
            realmItems = value.map { it as RealmItem }.toRealmList()
        }
    internal var realmItems: RealmList<RealmItem> = realmListOf()

    override var networkPolicy: NetworkPolicy?
        get() = realmNetworkPolicy
        set(value) {
            // A policy that is not a RealmNetworkPolicy is saved as null.
            realmNetworkPolicy = value as? RealmNetworkPolicy
        }
    private var realmNetworkPolicy: RealmNetworkPolicy? = null

    override fun toString(): String {
        return "RealmSession(id='$id', userId='$userId', userWorkgroupId='$userWorkgroupId', uploadSource='$uploadSource', startTimestamp=$startTimestamp, items=$items, networkPolicy=$networkPolicy)"
    }
}
