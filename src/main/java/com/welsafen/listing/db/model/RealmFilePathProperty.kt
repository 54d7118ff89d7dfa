/*
 * Wraps RealmFile.path as a mutable String property reference read and written through untyped
 * receivers.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFilePathProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "path",
    "getPath()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).path
    }

    /**
     * Null or non-String values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).path = value as String
    }
}
