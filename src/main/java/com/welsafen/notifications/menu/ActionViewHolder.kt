/*
 * Holds one menu row's view binding, shows an entry's icon and title, and reports clicks on the
 * row as an adapter position.
 */
package com.welsafen.notifications.menu

import androidx.recyclerview.widget.RecyclerView
import com.welsafen.notifications.databinding.ActionItemBinding

class ActionViewHolder(
    val binding: ActionItemBinding,
    positionClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, not when the row is bound.
        itemView.setOnClickListener { positionClicked(absoluteAdapterPosition) }
    }

    fun bind(item: MenuAction) {
        binding.iconAction.setImageResource(item.icon)
        binding.textAction.setText(item.title)
    }
}
