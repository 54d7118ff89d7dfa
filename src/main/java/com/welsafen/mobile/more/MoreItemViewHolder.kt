/*
 * Binds one MoreItem into an ItemMoreBinding row: the title and icon come from its tab type, and
 * the count badge follows its indicator fields. A click on the row sends the holder's adapter
 * position to the given callback.
 */
package com.welsafen.mobile.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMoreBinding
import app.text.empty

class MoreItemViewHolder(
    private val binding: ItemMoreBinding,
    private val positionClicked: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read at click time, so it reflects any moves since the row was bound.
        itemView.setOnClickListener { positionClicked(absoluteAdapterPosition) }
    }

    fun bindTo(item: MoreItem) {
        with(binding) {
            textTitle.setText(item.tabType.title)
            iconView.setImageResource(item.tabType.icon)
            notificationCountText.visibility =
                if (item.indicatorVisibility) View.VISIBLE else View.GONE

            // A count of zero or less gives empty text, so a visible badge then shows no number.
            notificationCountText.text = if(item.indicatorCount > 0) item.indicatorCount.toString() else String.empty()
        }
    }
}
