/*
 * Wraps RealmFile.name as a mutable property reference that casts the untyped receiver and value
 * on each access.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileNameProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).name
    }

    /**
     * Null is rejected by the non-null cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).name = value as String
    }
}
