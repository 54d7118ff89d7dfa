/*
 * Wraps RealmFile.refreshTimestamp as a mutable Long property reference over untyped receivers and
 * values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileRefreshTimestampProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "refreshTimestamp",
    "getRefreshTimestamp()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).refreshTimestamp
    }

    /**
     * Any Number converts via toLong, so an Int 100 stores 100L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).refreshTimestamp = (value as Number).toLong()
    }
}
