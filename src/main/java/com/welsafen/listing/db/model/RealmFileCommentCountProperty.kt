/*
 * Wraps RealmFile.commentCount as a mutable property reference over untyped receivers and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileCommentCountProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "commentCount",
    "getCommentCount()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).commentCount
    }

    /**
     * Any Number is accepted and narrowed with toInt, so a Long 4294967297 stores 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).commentCount = (value as Number).toInt()
    }
}
