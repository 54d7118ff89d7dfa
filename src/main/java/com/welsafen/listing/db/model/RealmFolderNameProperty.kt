/*
 * Wraps RealmFolder.name as a mutable String property reference read and written through untyped
 * receivers.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderNameProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).name
    }

    /**
     * Null fails the non-null cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).name = value as String
    }
}
