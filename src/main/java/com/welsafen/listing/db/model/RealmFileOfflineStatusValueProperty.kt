/*
 * Wraps the Int field RealmFile.offlineStatusValue as a mutable property reference with untyped
 * get and set.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileOfflineStatusValueProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "offlineStatusValue",
    "getOfflineStatusValue()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).offlineStatusValue
    }

    /**
     * Any Number is narrowed by toInt, so a Long 2 stores 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).offlineStatusValue = (value as Number).toInt()
    }
}
