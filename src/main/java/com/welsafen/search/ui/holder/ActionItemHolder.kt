/*
 * Binds a compact-result row by wiring its container click to the callback; it sets no text, so
 * the row shows only what its layout holds.
 */
package com.welsafen.search.ui.holder

import android.view.View
import com.welsafen.search.ui.SearchItem
import searchui.binding.ViewCompactResultBinding

class ActionItemHolder(view: View) : SearchItemHolder(view) {

    private val binding by lazy { ViewCompactResultBinding.bind(view) }

    override fun onBind(view: View, item: SearchItem, onItemClicked: (SearchItem) -> Unit) {
        binding.container.setOnClickListener { onItemClicked(item) }
    }
}
