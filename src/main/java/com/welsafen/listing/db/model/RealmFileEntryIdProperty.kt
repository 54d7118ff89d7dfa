/*
 * Wraps RealmFile.entryId as a mutable property reference whose get and set cast the untyped
 * receiver to RealmFile.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileEntryIdProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "entryId",
    "getEntryId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).entryId
    }

    /**
     * Fails on null, since the cast is to non-null String.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (receiver as RealmFile).entryId = value as String
    }
}
