/*
 * Delegates get and set to RealmItem::realmId, the same target as RealmIdAccessor.
 */
package com.welsafen.upload.db.model.realm

import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonObjectId

internal object RealmIdProperty : KMutableProperty1<RealmItem, BsonObjectId> by RealmItem::realmId
