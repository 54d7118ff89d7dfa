/*
 * Wraps RealmFolder._contents, whose type is RealmContents, as a mutable property reference with
 * untyped get and set.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderContentsProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "_contents",
    "get_contents()Lcom/welsafen/listing/db/model/RealmContents;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder)._contents
    }

    /**
     * A value that is null or not a RealmContents fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder)._contents = value as RealmContents
    }
}
