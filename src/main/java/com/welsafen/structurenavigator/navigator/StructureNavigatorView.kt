/*
 * Declares the view callbacks the presenter uses to change, read and stop fetching structure
 * entries.
 */
package com.welsafen.structurenavigator.navigator

import com.welsafen.structurenavigator.adapter.AdapterItem

internal interface StructureNavigatorView {

    fun updateStructure(fetchedStructure: Structure, loadMore: Boolean)

    fun updateStructure(fetchedStructure: Structure)

    fun getStructure(): List<Structure>

    fun stopFetching(): IndexedValue<AdapterItem>?

    fun handleUndefined(item: Structure)
}
