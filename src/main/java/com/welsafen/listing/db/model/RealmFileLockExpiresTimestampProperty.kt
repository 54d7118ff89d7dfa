/*
 * Wraps RealmFile.lockExpiresTimestamp as a mutable Long property reference over untyped receivers
 * and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileLockExpiresTimestampProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "lockExpiresTimestamp",
    "getLockExpiresTimestamp()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).lockExpiresTimestamp
    }

    /**
     * Accepts any Number and converts it with toLong, and null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).lockExpiresTimestamp = (value as Number).toLong()
    }
}
