/*
 * Wraps RealmFile.collaborationLock as a mutable property reference with untyped get and set.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFileCollaborationLockProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "collaborationLock",
    "getCollaborationLock()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).collaborationLock
    }

    /**
     * The nullable cast accepts null, so assigning null clears the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).collaborationLock = value as String?
    }
}
