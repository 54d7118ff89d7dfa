/*
 * Wraps RealmFolder.bookmarked as a mutable Boolean property reference whose get and set cast the
 * untyped receiver to RealmFolder.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderBookmarkedProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "bookmarked",
    "getBookmarked()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).bookmarked
    }

    /**
     * Null fails the Boolean cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).bookmarked = value as Boolean
    }
}
