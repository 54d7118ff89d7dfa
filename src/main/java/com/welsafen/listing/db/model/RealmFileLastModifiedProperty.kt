/*
 * Wraps RealmFile.lastModified, a String field, as a mutable property reference accessed through
 * untyped receivers and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileLastModifiedProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "lastModified",
    "getLastModified()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).lastModified
    }

    /**
     * Null or non-String values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).lastModified = value as String
    }
}
