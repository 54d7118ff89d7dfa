/*
 * Wraps RealmFile.revisionCount as a mutable Int property reference over untyped receivers and
 * values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileRevisionCountProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "revisionCount",
    "getRevisionCount()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).revisionCount
    }

    /**
     * toInt narrows any Number, so a Double 3.7 stores 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).revisionCount = (value as Number).toInt()
    }
}
