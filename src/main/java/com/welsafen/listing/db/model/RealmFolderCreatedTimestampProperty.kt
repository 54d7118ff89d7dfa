/*
 * Wraps RealmFolder.createdTimestamp as a mutable Long property reference over untyped receivers
 * and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderCreatedTimestampProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "createdTimestamp",
    "getCreatedTimestamp()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).createdTimestamp
    }

    /**
     * Any Number is converted with toLong, so an Int 10 stores 10L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).createdTimestamp = (value as Number).toLong()
    }
}
