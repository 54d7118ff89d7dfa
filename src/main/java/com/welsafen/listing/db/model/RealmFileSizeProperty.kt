/*
 * Wraps RealmFile.size as a mutable Long property reference over untyped receivers and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileSizeProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "size",
    "getSize()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).size
    }

    /**
     * Any Number converts via toLong, so an Int 512 stores 512L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).size = (value as Number).toLong()
    }
}
