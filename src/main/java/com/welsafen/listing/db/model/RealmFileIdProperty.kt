/*
 * Wraps the RealmUUID field RealmFile._id as a mutable property reference with untyped get and
 * set.
 */
package com.welsafen.listing.db.model

import io.realm.kotlin.types.RealmUUID
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileIdProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "_id",
    "get_id()Lio/realm/kotlin/types/RealmUUID;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile)._id
    }

    /**
     * A receiver that is not a RealmFile throws ClassCastException before any assignment.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (
            receiver as RealmFile
            )._id = value as RealmUUID
    }
}
