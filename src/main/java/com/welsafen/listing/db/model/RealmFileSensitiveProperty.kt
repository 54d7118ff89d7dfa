/*
 * Wraps RealmFile.isSensitive as a mutable Boolean property reference whose getter signature is
 * isSensitive()Z, not a get-prefixed name.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileSensitiveProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "isSensitive",
    "isSensitive()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).isSensitive
    }

    /**
     * Null fails the Boolean cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).isSensitive = value as Boolean
    }
}
