/*
 * Backs a file listing adapter by holding the rows, the sync entries and the names that carry a
 * new badge, and by answering count, view type and sync questions by position. setData sorts and
 * merges an incoming list and hands the result to the ItemChangeListener for a diff refresh; it
 * does not assign data itself. View types come from the user's list or grid setting through two
 * ListingViewTypeResolvers, one for plain rows and one for rows that have a matching sync entry.
 */
package com.welsafen.mobile.common.ui.listing

import app.browser.adapter.ItemChangeListener
import app.jaldanex.BasePushItem
import app.jaldanex.PullItem
import app.list.ViewMode
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.common.ui.listing.FileListingAdapter.ViewType
import com.welsafen.mobile.common.ui.listing.refactor.FileRowViewProvider
import com.welsafen.mobile.model.FileRow

// View types: 0-3 file rows, 4-7 sync rows, 8 load more, 9/10 shimmer list/grid, 11 loading row.
class FileListingController(
    var userSettingsProvider: SessionUserProvider,
    private val directoryViewType: ViewType,
    private val sorter: FileSorter,
    private val view: ItemChangeListener<FileRow>,
    var currentPath: String,
    gridViewEnabled: Boolean
) {
    /**
     * While true, the count is a fixed 12 and every position gets a shimmer type, whatever data
     * holds.
     */
    var showLoadingShimmer = false
    var data: ArrayList<FileRow> = ArrayList()
    var parentFolder: FileRow? = null
    /**
     * Null means there is no sync information; list order decides which entry getSyncItemForPos
     * returns and which one isActiveSync treats as active.
     */
    var syncItems: ArrayList<JaldaNex>? = null
    /**
     * Holds names only, so rows in different folders that share a name are all badged by isRowNew.
     */
    val newBadgesList = ArrayList<String>()

    /**
     * Read from the user settings on each access; only the shimmer type depends on it.
     */
    private val isGridViewMode: Boolean
        get() {
            val listingViewType = when (directoryViewType) {
                ViewType.UNIVERSAL_PREVIEW -> userSettingsProvider.provide().listingViewTypeForUP
                ViewType.DEFAULT, ViewType.SEARCH -> userSettingsProvider.provide().listingViewType
            }
            return listingViewType == ViewMode.COMFORT_GRID || listingViewType == ViewMode.COMPACT_GRID
        }
    /**
     * Argument order is list comfort, list compact, grid comfort, grid compact, so plain rows map
     * to 1, 0, 3, 2 and the sync resolver below maps to 4, 6, 5, 7.
     */
    private val fileViewTypeHelper = ListingViewTypeResolver(gridViewEnabled, 1, 0, 3, 2)
    private val syncViewTypeHelper = ListingViewTypeResolver(gridViewEnabled, 4, 6, 5, 7)

    /**
     * currentPath is set first so the sorter and UploadingFilesMerger see the new folder. Sorting
     * works in place on the caller's list and is skipped when the list is empty or shouldSort is
     * false; a null list refreshes the view with an empty list.
     */
    fun setData(list: ArrayList<FileRow>?, parentFolder: FileRow?, path: String, shouldSort: Boolean = true) {
        this.currentPath = path
        this.parentFolder = parentFolder
        val mergedList = list?.let { itemList ->
            if (itemList.isNotEmpty() && shouldSort) {
                sortData(itemList)
            }
            UploadingFilesMerger.mergeWithUploading(itemList, syncItems, currentPath)
        }
        view.refreshWithDifUtil(mergedList ?: arrayListOf())
    }

    /**
     * Only records the badge and re-sorts the existing rows in place; the sorter receives
     * newBadgesList, so a badge can change the order.
     */
    fun addNewFile(name: String, isNew: Boolean) {
        if (isNew) {
            newBadgesList.add(name)
        }
        sortData()
    }

    fun getItem(position: Int): FileRow = data[position]

    /**
     * Example: 20 rows with hasMore gives 21, and position 20 becomes the load-more row.
     */
    fun getItemCount(hasMore: Boolean): Int = when {
        showLoadingShimmer -> 12
        hasMore -> data.size + 1
        else -> data.size
    }

    /**
     * Checks run in order: shimmer, then position == data.size before data is indexed so the
     * load-more slot never reads past the end, then negative ids, then the sync or plain resolver.
     */
    fun getItemViewType(position: Int): Int {
        if (showLoadingShimmer) {
            return if (isGridViewMode) 10 else 9
        }

        return when {
            position == data.size -> 8
            data[position].id < 0 ->  11
            else -> {
                val listingViewType = if (directoryViewType == ViewType.UNIVERSAL_PREVIEW) {
                    userSettingsProvider.provide().listingViewTypeForUP
                } else {
                    userSettingsProvider.provide().listingViewType
                }
                if (getSyncItemForPos(position) != null) {
                    syncViewTypeHelper.getViewType(listingViewType)
                } else {
                    fileViewTypeHelper.getViewType(listingViewType)
                }
            }
        }
    }

    /**
     * The argument is matched as a plain file view type: compact list 0, comfort list 1, compact
     * grid 2, comfort grid 3; sync, load-more and shimmer types throw.
     */
    fun getProviderTypeForFileCell(position: Int) = when (position) {
        0 -> FileRowViewProvider.FileRowProviderType.DIR_ROW_COMPACT
        1 -> FileRowViewProvider.FileRowProviderType.DIR_ROW_COMFORT
        2 -> FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMPACT
        3 -> FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMFORT
        else -> throw IllegalStateException("ViewType not supported")
    }

    /**
     * Returns the first match in list order. Pull entries match a row by cloud id or full path,
     * folders included; push entries match files only, by path. Positions at or past data.size,
     * such as the load-more slot, give null.
     */
    fun getSyncItemForPos(pos: Int): JaldaNex? {
        if (data.isEmpty() || pos >= data.size) return null
        val items = syncItems ?: return null
        val item = getItem(pos)

        for (syncItem in items) {
            if (syncItem is PullItem) {
                if (syncItem.cloudEid == item.cloudId || syncItem.cloudFullPath == item.path) {
                    return syncItem
                }
            } else if (syncItem is BasePushItem && item.isFile && syncItem.cloudFullPath == item.path) {
                return syncItem
            }
        }
        return null
    }

    /**
     * Uses equals, so when no entry matches the row, null never equals a non-null first entry and
     * the result is false.
     */
    fun isActiveSync(position: Int): Boolean {
        val items = syncItems ?: return false
        val syncItemForPos = getSyncItemForPos(position)
        // Only the first sync entry counts as active. A non-null but empty syncItems is never active.
        return items.isNotEmpty() && items[0] == syncItemForPos
    }

    fun isDataEmpty(): Boolean = data.isEmpty()

    /**
     * The root folder is represented by an empty path.
     */
    fun isInRootFolder(): Boolean = currentPath == ""

    fun isLoadMoreProgressbarShowed(position: Int) = getItemViewType(position) == 8

    fun isRowNew(rowItem: FileRow) = newBadgesList.contains(rowItem.name)

    fun sortData() = sortData(data)

    /**
     * Ignored unless parent is the folder shown; the first row with the same name gets both local
     * flags and the view is told its index. No match does nothing.
     */
    fun updateRow(fileRow: FileRow, parent: String) {
        if (parent != currentPath) return
        val row = data.firstOrNull { it.name == fileRow.name }
        row?.let {
            row.localUpToDate = fileRow.localUpToDate
            row.local = fileRow.local
            view.itemChanged(data.indexOf(row))
        }
    }

    /**
     * Passes the live path, settings, badges and sync entries, so the order follows whatever state
     * the controller holds at call time.
     */
    private fun sortData(list: ArrayList<FileRow>) = sorter.sortData(
        list,
        currentPath,
        userSettingsProvider.provide(),
        newBadgesList,
        syncItems
    )
}
