/*
 * Wraps the RealmUUID field RealmFolder._id as a mutable property reference with untyped get and
 * set.
 */
package com.welsafen.listing.db.model

import io.realm.kotlin.types.RealmUUID
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderIdProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "_id",
    "get_id()Lio/realm/kotlin/types/RealmUUID;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder)._id
    }

    /**
     * A receiver that is not a RealmFolder throws ClassCastException.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (
            receiver as RealmFolder
            )._id = value as RealmUUID
    }
}
