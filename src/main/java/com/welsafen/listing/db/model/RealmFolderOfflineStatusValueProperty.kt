/*
 * Wraps RealmFolder.offlineStatusValue as a mutable Int property reference over untyped receivers
 * and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderOfflineStatusValueProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "offlineStatusValue",
    "getOfflineStatusValue()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).offlineStatusValue
    }

    /**
     * toInt narrows any Number, so a Long 4294967298 stores 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).offlineStatusValue = (value as Number).toInt()
    }
}
