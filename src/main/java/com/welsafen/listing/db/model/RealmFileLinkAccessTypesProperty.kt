/*
 * Wraps RealmFile.linkAccessTypes, a RealmList of String, as a mutable property reference with
 * untyped get and set.
 */
package com.welsafen.listing.db.model

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileLinkAccessTypesProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "linkAccessTypes",
    "getLinkAccessTypes()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).linkAccessTypes
    }

    /**
     * Generic erasure means only the RealmList type is checked here, not its element type.
     */
    override fun set(
        receiver: Any?,
        value: Any?
    ) {
        (
            receiver as RealmFile
            ).linkAccessTypes = value as RealmList<String>
    }
}
