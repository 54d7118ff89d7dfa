package com.welsafen.structurenavigator.navigator

import com.welsafen.structurenavigator.adapter.AdapterItem
import kotlin.collections.m0_2

internal interface StructureNavigatorView {

    fun updateStructure(fetchedStructure: Structure, loadMore: Boolean)

    /**
     * The fragment implements this by removing the item and selecting its parent.
     */
    fun updateStructure(fetchedStructure: Structure)

    fun getStructure(): List<Structure>

    fun stopFetching(): m0_2<AdapterItem>

    fun handleUndefined(item: Structure)
}
