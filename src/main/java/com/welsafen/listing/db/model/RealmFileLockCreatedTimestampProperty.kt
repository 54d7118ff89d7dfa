/*
 * Wraps RealmFile.lockCreatedTimestamp as a mutable Long property reference over untyped receivers
 * and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileLockCreatedTimestampProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "lockCreatedTimestamp",
    "getLockCreatedTimestamp()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).lockCreatedTimestamp
    }

    /**
     * Accepts any Number via toLong, so an Int 7 becomes 7L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).lockCreatedTimestamp = (value as Number).toLong()
    }
}
