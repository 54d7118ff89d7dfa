/*
 * Wraps RealmFolder.visualIndicatorValues, a RealmList of String, as a mutable property reference
 * with untyped get and set.
 */
package com.welsafen.listing.db.model

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderVisualIndicatorValuesProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "visualIndicatorValues",
    "getVisualIndicatorValues()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).visualIndicatorValues
    }

    /**
     * Erasure limits the cast to the RealmList type, so element types go unchecked until they are
     * read.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (
            receiver as RealmFolder
            ).visualIndicatorValues = value as RealmList<String>
    }
}
