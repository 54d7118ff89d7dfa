/*
 * Wraps RealmFolder.permissionValue as a mutable String property reference with untyped get and
 * set.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFolderPermissionValueProperty : MutablePropertyReference1Impl(
    RealmFolder::class.java,
    "permissionValue",
    "getPermissionValue()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFolder).permissionValue
    }

    /**
     * The cast is to non-null String, so null cannot be stored here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFolder).permissionValue = value as String
    }
}
