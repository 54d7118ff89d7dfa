/*
 * Keeps a tree of Structure items in the view model and turns view events into changes to it. A
 * row click first moves the selection, then flips the fold state and may start or cancel a fetch,
 * then refreshes the list once. Fetch results come back through addSingleStructure, which merges
 * the children, sorts them, keeps any load-more entry last and clears the fetching flag. Child
 * items that get expanded are also inserted into the top-level list right after their parent, so
 * many lookups search both levels.
 */
package com.welsafen.structurenavigator.navigator

import timber.log.Timber

class NavigatorPresenter(
    private val view: NavigatorView,
    private val viewModel: NavigatorViewModel,
    private val sorter: NavigatorSorter
) {

    private fun dataset(): List<Structure> {
        // This is the flattened list from mapToDataset, so every index the helpers below return
        // points into this list, not into the raw tree.
        return viewModel.dataset()
    }

    // Looks the item up in the main tree first, then among the children of its parent.
    // The second value of the pair is true when the item was found as a child.
    private fun getItem(structure: Structure): Pair<Structure, Boolean> {
        Timber.d("Finding $structure")
        return viewModel.structureNavigatorData.structure.find {
            it.id == structure.id
        }?.let {
            Timber.d("Item $structure available in main tree")
            Pair(it, false)
        } ?: run {
            Timber.d("Item $structure available as child")
            // Only one level of nesting is searched, so an item that is neither top-level nor a
            // direct child of a top-level parent throws IllegalStateException.
            val parent = viewModel.structureNavigatorData.structure.find {
                it.id == structure.parentId
            } ?: throw IllegalStateException("Parent of $structure not available")
            val child = parent.childs.find { it.id == structure.id }
                ?: throw IllegalStateException("Item $structure not available in parent $parent")
            Pair(child, true)
        }
    }

    fun getSelectedItemIndex(): Int {
        // If no item has the starting id, null reaches getItemIndex: indexOf(null) gives -1, so
        // the lookup falls back to the item with id 0, and then to index 0.
        return dataset().firstOrNull { viewModel.structureNavigatorData.startingId == it.id }.let(::getItemIndex)
    }

    private fun getItemIndex(structure: Structure?): Int {
        return dataset().indexOf(structure).takeIf {
            // indexOf returns -1 when the item is missing, which is the value undefined() gives.
            it != Int.undefined()
        } ?: getParentItemIndex(structure?.parentId ?: 0)
    }

    private fun getParentItem(parentId: Int): Structure {
        // An unknown parentId resolves to index 0, so this returns the first dataset item, and it
        // throws when the dataset is empty.
        return dataset()[getParentItemIndex(parentId)]
    }

    private fun getParentItemIndex(parentId: Int): Int {
        return dataset().indexOfFirst { it.id == parentId }.takeIf {
            it != Int.undefined()
        } ?: 0
    }

    private fun getStructureById(id: Int): Structure? {
        return viewModel.structureNavigatorData.structure.firstOrNull { it.id == id }
    }

    private fun onItemSelected(structure: Structure) {
        // Clicking the row that is already selected changes nothing, so the selection can't be
        // cleared this way.
        if (!structure.isSelected) {
            Timber.d("Selecting $structure")
            // Clears the flag on the tree node of the previous selection, found again by id; this
            // is skipped while nothing is selected yet.
            if (viewModel.selectedItem != Structure.empty()) {
                Timber.d("Unselecting previously selected item ${viewModel.selectedItem}")
                getItem(viewModel.selectedItem).first.isSelected = false
            }
            Timber.d("Selected new item")
            val selectedItem = getItem(structure)
            Timber.d("Selecting $structure")
            // isSelected is false on this path, so this always sets it to true.
            selectedItem.first.isSelected = !structure.isSelected
            viewModel.selectedItem = selectedItem.first.copy()
            view.refreshGoTo(viewModel.isSelected)
        }
    }

    private fun onToggleClicked(structure: Structure) {
        Timber.d("Attempt to toggling item $structure")
        val itemWithFlag: Pair<Structure, Boolean> = getItem(structure)
        // The new fold state is the opposite of the clicked item's state.
        itemWithFlag.first.isFold = !structure.isFold
        // Only folding a node that has subfolders can cancel a fetch; folding a leaf goes to the
        // else branch like an unfold.
        if (itemWithFlag.first.isFold && itemWithFlag.first.hasSubfolders) {
            if (itemWithFlag.first.isFetching && itemWithFlag.first.isFold) {
                view.cancelOngoingFetching()
            }
        } else {
            // A new fetch starts only when none is already running for this node.
            if (!itemWithFlag.first.isFetching) {
                Timber.d("Item $structure unfold, getting child structure from cfs")
                view.subscribeForSingleStructure(itemWithFlag.first)
            }
            if (itemWithFlag.second) {
                Timber.d("Getting cached child structure of item $structure")
                // The parent exists here because getItem would have thrown otherwise. The cached
                // structure is inserted right after it, and only if it has children.
                val parentIndex = viewModel.structureNavigatorData.structure.indexOfFirst { it.id == structure.parentId }
                val cfsChilds: Structure = view.getCachedSingleStructure(itemWithFlag.first)
                if (!cfsChilds.childs.isEmpty()) {
                    viewModel.structureNavigatorData.structure.add(parentIndex + 1, cfsChilds)
                }
            }
        }
    }

    // Throws NoSuchElementException when no structure has the given id
    private fun removeLocalChildsIfNeeded(structureId: Int) {
        val localChilds: List<Structure> = viewModel.structureNavigatorData.structure.filter { it.parentId == structureId }
        val fetchedChilds = viewModel.structureNavigatorData.structure.first { it.id == structureId }.childs
        // Matches local top-level entries that the fetched children no longer contain. For
        // example, if entries A and B have parentId 5 but the fetch for 5 returns only A, then B
        // is removed.
        val predicate = { child: Structure ->
            fetchedChilds.none { it.id == child.id }
        }

        // Remember that filter DON'T change source list
        localChilds.filter(predicate).forEach { structure ->
            viewModel.structureNavigatorData.structure.remove(structure)
        }
    }

    private fun removeLocalStructure(parentId: Int): Boolean {
        // Removes the item and every top-level entry whose parentId is its id; the result is
        // ignored by the caller.
        return viewModel.structureNavigatorData.structure.removeAll { it.parentId == parentId || it.id == parentId }
    }

    fun addSingleStructure(fetchedStructure: Structure, ignorePreviousChilds: Boolean) {
        val item: Pair<Structure, Boolean> = getItem(fetchedStructure)
        if (item.second) {
            val parentIndex = viewModel.structureNavigatorData.structure.indexOfFirst { it.id == fetchedStructure.parentId }
            // For a child item, its expanded entries are dropped and the fetched structure is
            // placed right after the parent.
            removeLocalStructure(fetchedStructure.id)
            viewModel.structureNavigatorData.structure.add(parentIndex + 1, fetchedStructure)
        } else {
            item.first.hasSubfolders = fetchedStructure.hasSubfolders
            // The load-more entry is kept aside here so that it can be appended after sorting and
            // stay last.
            val loadMoreStructure: Structure? = fetchedStructure.childs.find { it.loadMore }
            if (ignorePreviousChilds) {
                // Appends the new page; distinctBy keeps the first occurrence, so existing
                // children win over fetched duplicates.
                item.first.childs.addAll(fetchedStructure.childs)
                item.first.childs = item.first.childs.distinctBy { it.id }.toMutableList()
            } else {
                // A full refresh replaces the children, then prunes expanded entries that are no
                // longer among them.
                item.first.childs = fetchedStructure.childs
                removeLocalChildsIfNeeded(item.first.id)
            }
            item.first.childs.removeIf { it.loadMore }
            sorter.sort(item.first.childs)
            if (loadMoreStructure != null) {
                item.first.childs.add(loadMoreStructure)
            }
            item.first.isFetching = false
        }
        view.refreshAdapter(dataset())
    }

    fun onGoToClicked() {
        view.onGoToClicked(viewModel.selectedItem)
    }

    fun onItemRowClicked(clickedItem: Structure) {
        onItemSelected(clickedItem)
        onToggleClicked(clickedItem)
        view.refreshAdapter(dataset())
    }

    fun onLoadMoreClicked(clickedItem: Structure) {
        view.loadMore(clickedItem)
    }

    fun removeStructure(item: Structure) {
        Timber.d("Removing $item")
        // The top-level list is tried first; only if nothing was removed there is the item removed
        // from its parent's childs.
        if (!viewModel.structureNavigatorData.structure.removeIf { it.id == item.id }) {
            viewModel.structureNavigatorData.structure.find { it.id == item.parentId }?.childs?.removeIf { it.id == item.id }
        }
        if (viewModel.selectedItem.id == item.id) {
            viewModel.selectedItem = Structure.empty()
            view.refreshGoTo(false)
        }
        getStructureById(item.parentId)?.let {
            // The parent is fetched again. If it has no children left, hasSubfolders is cleared.
            view.subscribeForSingleStructure(it)
            if (it.childs.isEmpty()) {
                it.hasSubfolders = false
            }
        }
        view.refreshAdapter(dataset())
    }

    fun selectParent(parentId: Int) {
        // An unknown parentId falls back to the first dataset item.
        val parentItem: Structure = getParentItem(parentId)
        onItemSelected(parentItem)
    }
}
