/*
 * Wraps RealmFolder.refreshTimestamp as a mutable Long property reference over untyped receivers
 * and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderRefreshTimestampProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "refreshTimestamp",
    "getRefreshTimestamp()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).refreshTimestamp
    }

    /**
     * Any Number converts via toLong, so an Int 60 stores 60L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).refreshTimestamp = (value as Number).toLong()
    }
}
