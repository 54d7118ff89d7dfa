package com.welsafen.upload.db.model.realm

import app.transfer.TransferNetworkType
import com.welsafen.upload.db.model.NetworkPolicy
import io.realm.kotlin.types.RealmObject
import org.mongodb.kbson.BsonObjectId

/**
 * Stored form of a session's network policy in upload.realm. Written for the build: the class was
 * missing; its fields follow NetworkPolicy and its use in RealmSession and RealmConvertersKt.
 */
class RealmNetworkPolicy : RealmObject, NetworkPolicy {
    @io.realm.kotlin.types.annotations.PrimaryKey
    internal var realmId: BsonObjectId = BsonObjectId()

    override val id: String
        get() = realmId.toHexString()

    constructor() : super()

    internal var networkId: String = TransferNetworkType.BOTH.id
    override var network: TransferNetworkType
        get() = TransferNetworkType.valueOfById(networkId)
        set(value) {
            networkId = value.id
        }
    override var limit: Long = 0
}
