package com.welsafen.mobile.documentscanner.list.arrange

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Helper class to handle interactions with PageArrangeAdapter
 */

class ItemTouchCallback(private val itemTouchHelperInteractions: ItemTouchInteractions) : ItemTouchHelper.Callback() {

	override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
		//No action on swipe
	}

	/**
	 * A long press starts the drag, so a plain tap still reaches the row's click listener.
	 */
	override fun isLongPressDragEnabled() = true

	override fun isItemViewSwipeEnabled() = false

	override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
		itemTouchHelperInteractions.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
		// The adapter has already reordered its list, and returning true lets ItemTouchHelper
		// call onMoved so the layout manager can adjust.
		return true
	}

	override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
		// All four directions are allowed, so pages can move across columns as well as rows.
		val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
		val swipeFlags = 0
		return makeMovementFlags(dragFlags, swipeFlags)
	}

	override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
		super.onSelectedChanged(viewHolder, actionState)
		// viewHolder is null when the selection is cleared, so only a drag start is reported.
		if (viewHolder != null) {
			if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
				itemTouchHelperInteractions.onItemDraged(viewHolder)
			}
		}
	}

	override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
		super.clearView(recyclerView, viewHolder)
		// Runs once per finished or cancelled drag, after the dragged view is reset.
		itemTouchHelperInteractions.onItemMoved()
	}
}
