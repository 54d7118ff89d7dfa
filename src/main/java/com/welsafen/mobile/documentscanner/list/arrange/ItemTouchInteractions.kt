/*
 * Callbacks from ItemTouchCallback for each move step, for the start of a drag and for its end.
 */
package com.welsafen.mobile.documentscanner.list.arrange

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchInteractions {
	fun onItemMove(fromPosition: Int, toPosition: Int)
	fun onItemDraged(viewHolder: RecyclerView.ViewHolder)
	fun onItemMoved()
}
