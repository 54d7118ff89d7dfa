/*
 * Wraps RealmFile.checksum as a mutable property reference that reads and writes it through
 * untyped receivers and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileChecksumProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "checksum",
    "getChecksum()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).checksum
    }

    /**
     * A null or non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).checksum = value as String
    }
}
