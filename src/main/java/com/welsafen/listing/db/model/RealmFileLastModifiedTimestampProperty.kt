/*
 * Wraps the Long field RealmFile.lastModifiedTimestamp as a mutable property reference with
 * untyped get and set.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileLastModifiedTimestampProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "lastModifiedTimestamp",
    "getLastModifiedTimestamp()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).lastModifiedTimestamp
    }

    /**
     * Any Number goes through toLong, so a Double 1.9 stores 1.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (receiver as RealmFile).lastModifiedTimestamp = (value as Number).toLong()
    }
}
