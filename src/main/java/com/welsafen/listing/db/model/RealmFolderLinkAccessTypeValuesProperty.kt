/*
 * Wraps RealmFolder.linkAccessTypeValues, a RealmList of String, as a mutable property reference
 * with untyped get and set.
 */
package com.welsafen.listing.db.model

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderLinkAccessTypeValuesProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "linkAccessTypeValues",
    "getLinkAccessTypeValues()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).linkAccessTypeValues
    }

    /**
     * Because generics are erased, the cast verifies only that the value is a RealmList, not that
     * its elements are Strings.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (
            receiver as RealmFolder
            ).linkAccessTypeValues = value as RealmList<String>
    }
}
