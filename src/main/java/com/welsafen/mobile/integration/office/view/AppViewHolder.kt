/*
 * Holds one row: bindTo fills the icon and name from the entry's resource ids, and a click
 * listener set once at construction forwards the row's adapter position.
 */
package com.welsafen.mobile.integration.office.view

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInstallAppBinding
import com.welsafen.mobile.integration.office.OfficeApp

class AppViewHolder(
    private val binding: ItemInstallAppBinding,
    private val positionClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            val position = absoluteAdapterPosition
            // The position is NO_POSITION while the row is removed or not yet laid out; such
            // clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                positionClicked(position)
            }
        }
    }

    fun bindTo(appItem: OfficeApp) {
        binding.appIcon.setImageResource(appItem.iconRes)
        binding.appName.setText(appItem.nameRes)
    }
}
