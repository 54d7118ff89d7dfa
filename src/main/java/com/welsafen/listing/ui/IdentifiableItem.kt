package com.welsafen.listing.ui

import com.welsafen.commons.ui.adapter.AdapterItem

/**
 * List item contract.
 * [provideId] is required to be a stable ID, usually just the backing database id.
 */
interface IdentifiableItem : AdapterItem {
    /**
     * @return unique identifier for distinguishing list items.
     */
    override fun provideId(): Long
}
