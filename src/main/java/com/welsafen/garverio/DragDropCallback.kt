/*
 * Handles vertical drag-and-drop reordering in which the rows above the first header may hold at
 * most droppableSlots sortable items. Each onMove tries the move on a copy first. It refuses the
 * move when too many sortables would sit above the header; otherwise it moves the real list and
 * rebalances the visible placeholders. When the drag ends, clearView either reports the overflow,
 * or saves the order and header position through DragDropHelper and regroups the placeholders just
 * above the header.
 */
package com.welsafen.garverio

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.navtabs.ListItem
import app.navtabs.move
import com.welsafen.garverio.ui.GarveRioAdapter

/**
 * An implementation of [ItemTouchHelper.SimpleCallback] that enables basic drag & drop.
 */
class DragDropCallback(
    private val droppableSlots: Int,
    private val dragDropHelper: DragDropHelper,
    private val adapter: GarveRioAdapter,
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    0,
) {

    /**
     * Must hold the rows in display order before a drag starts; onMove reorders it in place and
     * clearView rebuilds it.
     */
    var items: MutableList<ListItem> = mutableListOf()
    /**
     * Result of the latest onMove check; cleared when a drag starts and read by clearView.
     */
    private var isIllegalToDrop = false

    /**
     * Drags begin only through an explicit ItemTouchHelper.startDrag call.
     */
    override fun isLongPressDragEnabled() = false

    /**
     * The dragged row must pass over a target's full extent before a move is attempted.
     */
    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder) = 1f

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        source.itemView.alpha = HALF_ALPHA
        val sourcePosition = source.absoluteAdapterPosition
        val targetPosition = target.absoluteAdapterPosition
        // A trial move on a copy leaves items untouched when the move is refused: with
        // droppableSlots 4, a copy holding five SortableItems before the header sets the flag and
        // returns false.
        val itemsCopy = items.toMutableList()
        itemsCopy.move(sourcePosition, targetPosition)
        val divider = itemsCopy.indexOfFirst { it is ListItem.HeaderItem }
        val placeholders = itemsCopy.subList(0, divider).count { it is ListItem.SortableItem }

        isIllegalToDrop = placeholders > droppableSlots
        if (isIllegalToDrop) return false
        items.move(sourcePosition, targetPosition) { from, to -> adapter.notifyItemMoved(from, to) }

        if (target is GarveRioAdapter.SortableItemViewHolder) {
            checkPlaceholders()
        }

        return true
    }

    /**
     * Hides the first visible placeholder, or shows the first hidden one, until the header's index
     * (with hidden placeholders ignored) equals droppableSlots; e.g. with 4 slots, rows S,S,P,P,S
     * before the header give index 5, so one P is hidden.
     */
    private fun checkPlaceholders() {
        // Position of the divider, counting only visible placeholders
        val getPlaceholders = {
            items.filterNot { it is ListItem.PlaceholderItem && !it.visible }
                .indexOfFirst { it is ListItem.HeaderItem }
        }

        while (getPlaceholders() > droppableSlots) {
            val visiblePlaceholderPosition =
                items.indexOfFirst { it is ListItem.PlaceholderItem && it.visible }
            val placeholder = items[visiblePlaceholderPosition] as ListItem.PlaceholderItem
            placeholder.visible = false
            adapter.notifyItemChanged(visiblePlaceholderPosition)
        }
        while (getPlaceholders() < droppableSlots) {
            val invisiblePlaceholderPosition =
                items.indexOfFirst { it is ListItem.PlaceholderItem && !it.visible }
            val placeholder =
                items[invisiblePlaceholderPosition] as ListItem.PlaceholderItem
            placeholder.visible = true
            adapter.notifyItemRangeChanged(0, droppableSlots)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) return
        isIllegalToDrop = false
        viewHolder?.itemView?.alpha = HALF_ALPHA
        dragDropHelper.startItemMove()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = FULL_ALPHA

        // An accepted later move resets the flag, so only the final attempt decides the outcome.
        if (isIllegalToDrop) {
            dragDropHelper.reachedMaximumNumberOfItems()
        } else {
            val placeholders = items.filterIsInstance<ListItem.PlaceholderItem>()
            // We need a copy of the items we drop on the list so the placeholders are not
            // taken into consideration when matching by position
            val itemsWithoutPlaceholders = items.filter { it !is ListItem.PlaceholderItem }.toMutableList()
            // E.g. [S1,P,Header,S2,P] becomes [S1,Header,S2]: the values of S1 and S2 are saved
            // with index 1, then both placeholders are inserted at 1, giving [S1,P,P,Header,S2].
            val separatorIndex = itemsWithoutPlaceholders.indexOfFirst { it is ListItem.HeaderItem }
            val sortableItemsAfterDrop =
                itemsWithoutPlaceholders.filterIsInstance<ListItem.SortableItem>()
            dragDropHelper.saveNavItemsListToPrefs(
                sortableItemsAfterDrop.map { it.value },
                separatorIndex,
            )
            itemsWithoutPlaceholders.addAll(separatorIndex, placeholders)
            items.clear()
            items.addAll(itemsWithoutPlaceholders)
            adapter.notifyDataSetChanged()
        }
        dragDropHelper.stopItemMove()
    }

    /**
     * We don't support swipe-to-dismiss.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    companion object {
        private const val FULL_ALPHA = 1f
        private const val HALF_ALPHA = 0.7f
    }
}
