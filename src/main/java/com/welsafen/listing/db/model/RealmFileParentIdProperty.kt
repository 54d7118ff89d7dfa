/*
 * Wraps RealmFile.parentId, typed RealmUUID, as a mutable property reference with untyped get and
 * set.
 */
package com.welsafen.listing.db.model

import io.realm.kotlin.types.RealmUUID
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileParentIdProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "parentId",
    "getParentId()Lio/realm/kotlin/types/RealmUUID;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).parentId
    }

    /**
     * The non-null RealmUUID cast means null cannot be assigned through this reference.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (receiver as RealmFile).parentId = value as RealmUUID
    }
}
