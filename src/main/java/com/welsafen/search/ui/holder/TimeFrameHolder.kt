/*
 * Binds a time-frame separator row by showing the item's value as its title; it sets no click
 * listener.
 */
package com.welsafen.search.ui.holder

import android.view.View
import com.welsafen.search.ui.SearchItem
import com.welsafen.search.ui.SearchItem.TimeSeparatorItem
import listing.TimeFrameBinding

class TimeFrameHolder(view: View) : SearchItemHolder(view) {

    private val binding by lazy { TimeFrameBinding.bind(view) }

    override fun onBind(view: View, item: SearchItem, onItemClicked: (SearchItem) -> Unit) {
        with(binding) {
            // Items of any other type leave the title unchanged.
            if (item is TimeSeparatorItem) {
                binding.timeFrameTitle.setText(item.value)
            }
        }
    }
}
