/*
 * Wraps RealmFolder.folderDescription, exposed under that name, as a mutable String property
 * reference with untyped get and set.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderDescriptionProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "folderDescription",
    "getFolderDescription()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).folderDescription
    }

    /**
     * Null fails the non-null String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).folderDescription = value as String
    }
}
