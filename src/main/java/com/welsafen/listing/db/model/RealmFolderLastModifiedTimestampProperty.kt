/*
 * Wraps RealmFolder.lastModifiedTimestamp as a mutable Long property reference over untyped
 * receivers and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderLastModifiedTimestampProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "lastModifiedTimestamp",
    "getLastModifiedTimestamp()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).lastModifiedTimestamp
    }

    /**
     * Any Number converts via toLong, so a Double 2.5 stores 2L and an Int 8 stores 8L.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (receiver as RealmFolder).lastModifiedTimestamp = (value as Number).toLong()
    }
}
