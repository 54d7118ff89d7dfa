/*
 * Wraps RealmFile.ownerValue as a mutable property reference, and its setter casts to String?, so
 * null is a valid value.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileOwnerValueProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "ownerValue",
    "getOwnerValue()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).ownerValue
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).ownerValue = value as String?
    }
}
