/*
 * RecyclerView adapter that turns Structure values into rows. Entries flagged loadMore become
 * LoadMoreItem rows, and the rest become NavigationItem rows. View type 0 or 1 picks the layout
 * and holder, and each holder's click is routed to the matching callback with the row's Structure.
 * stopFetching later clears the fetching state of a navigation row and redraws it.
 */
package com.welsafen.structurenavigator.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.commons.ui.adapter.inflate
import com.welsafen.structurenavigator.navigator.Structure
import app.resources3.LayoutResources

internal class StructureNavigatorAdapter(
    context: Context,
    values: List<Structure>,
    private val onNavigatorItemClicked: (navigatorItem: Structure) -> Unit,
    private val onLoadMoreItemClicked: (LoadMoreItem: Structure) -> Unit,
    private val backgroundColorProvider: (Boolean) -> Int = BackgroundColorProvider(context),
    private val strokeColorProvider: (Boolean) -> Int = StrokeColorProvider(context),
    private val typefaceProvider: (Boolean) -> Typeface = TypefaceSelector(),
    private val rowWidthProvider: () -> Int =
        ScreenWidthProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
) : RecyclerView.Adapter<BaseRowViewHolder>() {

    /**
     * Backing list, read by position for the item count, view types and binding.
     */
    private val items: MutableList<AdapterItem> = mutableListOf()

    init {
        // Initial values are wrapped the same way as later appends.
        addAll(values)
    }

    private fun asLoadMoreViewHolder(view: View) =
        LoadMoreViewHolder(
            view,
            backgroundColorProvider,
            strokeColorProvider,
            typefaceProvider,
            rowWidthProvider
        )

    private fun asStructureNavigatorViewHolder(view: View) =
        FolderViewHolder(
            view,
            backgroundColorProvider,
            strokeColorProvider,
            typefaceProvider,
            rowWidthProvider
        )

    /**
     * Appends wrappers for newData in order and returns just those new wrappers. No notify call is
     * made here.
     */
    fun addAll(newData: List<Structure>): List<AdapterItem> {
        return newData
            .map {
                // The wrapper holds a copy with loadMore false, and the LoadMoreItem type itself
                // now marks the row.
                if (it.loadMore) LoadMoreItem(it.copy(loadMore = false)) else NavigationItem(
                    it
                )
            }
            .also(items::addAll)
    }

    fun clear() {
        items.clear()
    }

    override fun getItemCount() = items.size

    /**
     * The values 0 and 1 must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) =
        when (val item = items[position]) {
            is NavigationItem -> 0
            is LoadMoreItem -> 1
            else -> throw RuntimeException("Unsupported item type=$item")
        }

    /**
     * Finds the first NavigationItem whose Structure is fetching, clears the flag, folds it if it
     * has no children, and redraws that row. Returns its index and item, or null when no row is
     * fetching.
     */
    fun stopFetching(): IndexedValue<AdapterItem>? {
        var result: IndexedValue<AdapterItem>? = null
        this.items.withIndex().filter { (_, value) -> value is NavigationItem }
            .firstOrNull { (_, value) -> (value as NavigationItem).value.isFetching }
            ?.let {
                result = it
                val adapterItem = (it.value as NavigationItem)
                adapterItem.value.isFetching = false
                if (adapterItem.value.childs.isEmpty())
                    adapterItem.value.isFold = true
                notifyItemChanged(it.index)
            }
        return result
    }

    override fun onBindViewHolder(holder: BaseRowViewHolder, position: Int) {
        val recordItem = items[position]
        // The click lambda ignores its argument. It passes the bound item's Structure to the
        // callback chosen by holder type.
        if (holder is FolderViewHolder)
            holder.bind(recordItem) { onNavigatorItemClicked(recordItem.value) }
        else if (holder is LoadMoreViewHolder)
            holder.bind(recordItem) { onLoadMoreItemClicked(recordItem.value) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowViewHolder =
        when (viewType) {
            0 -> asStructureNavigatorViewHolder(inflate(parent, LayoutResources.row_structure_navigator))
            1 -> asLoadMoreViewHolder(inflate(parent, LayoutResources.row_load_more))
            else -> throw RuntimeException("Unsupported view type=$viewType]")
        }
}
