/*
 * Wraps RealmFolder.path as a mutable String property reference over untyped receivers and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderPathProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "path",
    "getPath()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).path
    }

    /**
     * Null or non-String values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).path = value as String
    }
}
