/*
 * Defines what a folder-tree browser needs from its source: navigating to a selected node, cached
 * and subscribed single-node lookups, paging with loadMore, cancelling fetches, the sort order,
 * the full tree data and network state. The network listener is removed without naming it. The
 * nested EmptyStructureNavigator does nothing and answers with empty placeholders.
 */
package com.welsafen.structurenavigator.navigator

import com.welsafen.commons.sort.SortOrder

interface StructureNavigator {

    fun onGoToClicked(selectedItem: Structure)

    fun getCachedSingleStructure(item: Structure): Structure

    fun subscribeForSingleStructure(item: Structure)

    fun cancelOngoingFetching()

    fun loadMore(selectedItem: Structure)

    fun provideSortOrder(): SortOrder

    fun getStructure(): StructureNavigatorData

    fun isNetworkAvailable(): Boolean

    fun addNetworkChangeListener(listener: (isConnected: Boolean) -> Unit)

    fun removeNetworkChangeListener()

    /**
     * Null-object implementation, so callers can hold a navigator without null checks; every call
     * here is a no-op or returns a fixed placeholder.
     */
    class EmptyStructureNavigator : StructureNavigator {
        override fun onGoToClicked(selectedItem: Structure) {
            // nothing
        }

        override fun getCachedSingleStructure(item: Structure): Structure = Structure.Factory.empty()

        override fun subscribeForSingleStructure(item: Structure) {
            // nothing
        }

        override fun cancelOngoingFetching() {}

        override fun loadMore(selectedItem: Structure) {
            // nothing
        }

        // Reports no sort order rather than a default order.
        override fun provideSortOrder(): SortOrder = SortOrder.SORT_NONE

        override fun getStructure(): StructureNavigatorData = StructureNavigatorData.Factory.empty()

        // Always reports offline.
        override fun isNetworkAvailable(): Boolean = false
        // The listener is discarded and never invoked.
        override fun addNetworkChangeListener(listener: (isConnected: Boolean) -> Unit) {
            // nothing
        }

        override fun removeNetworkChangeListener() { }
    }
}
