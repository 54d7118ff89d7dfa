/*
 * Wraps RealmFile.isPreviewableOnWebUI as a mutable Boolean property reference, and its getter
 * signature uses the is-prefix form isPreviewableOnWebUI()Z.
 */
package com.welsafen.listing.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmFilePreviewableOnWebUIProperty : MutablePropertyReference1Impl(
    RealmFile::class.java,
    "isPreviewableOnWebUI",
    "isPreviewableOnWebUI()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmFile).isPreviewableOnWebUI
    }

    /**
     * Only a boxed Boolean passes, and null fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmFile).isPreviewableOnWebUI = value as Boolean
    }
}
