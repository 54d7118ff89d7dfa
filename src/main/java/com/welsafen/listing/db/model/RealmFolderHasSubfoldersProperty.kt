/*
 * Wraps RealmFolder.hasSubfolders as a mutable Boolean property reference over untyped receivers
 * and values.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderHasSubfoldersProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "hasSubfolders",
    "getHasSubfolders()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).hasSubfolders
    }

    /**
     * Only a non-null Boolean passes the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).hasSubfolders = value as Boolean
    }
}
