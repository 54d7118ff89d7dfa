/*
 * Adapter that picks a layout and holder per row: history entries and time separators have fixed
 * types, while result rows take whatever the viewType property holds, so setting it redraws every
 * row. Types reach onCreateViewHolder as enum ordinals and are turned back by
 * ResultViewType.Util.valueOfId.
 */
package com.welsafen.search.ui

import android.view.ViewGroup
import com.welsafen.commons.ui.adapter.ItemListAdapter
import com.welsafen.commons.ui.adapter.inflate
import com.welsafen.search.ui.ResultViewType.COMFORT_RESULT
import com.welsafen.search.ui.ResultViewType.COMPACT_RESULT
import com.welsafen.search.ui.ResultViewType.HISTORY_QUERY
import com.welsafen.search.ui.ResultViewType.TIME_SEPARATOR
import com.welsafen.search.ui.holder.ActionItemHolder
import com.welsafen.search.ui.holder.SavedSearchHolder
import com.welsafen.search.ui.holder.SearchItemHolder
import com.welsafen.search.ui.holder.SimpleItemHolder
import com.welsafen.search.ui.holder.TimeFrameHolder

class SearchResultAdapter(
    onItemClicked: (SearchItem) -> Unit
) : ItemListAdapter<SearchItemHolder, SearchItem>(onItemClicked) {

    var viewType: ResultViewType = ResultViewType.DEFAULT
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        val viewType = when (items[position]) {
            is SearchItem.HistoryQueryItem -> HISTORY_QUERY
            is SearchItem.ResultItem -> viewType
            is SearchItem.TimeSeparatorItem -> TIME_SEPARATOR
        }

        return viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, id: Int): SearchItemHolder {
        val viewType = ResultViewType.Util.valueOfId(id)

        // The when names every ResultViewType constant, so adding one will not compile until it
        // gets a holder here.
        return inflate(parent, viewType.layoutResId).let {
            when (viewType) {
                HISTORY_QUERY -> SavedSearchHolder(it)
                COMFORT_RESULT -> SimpleItemHolder(it)
                COMPACT_RESULT -> ActionItemHolder(it)
                TIME_SEPARATOR -> TimeFrameHolder(it)
            }
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Stable ids come from each item's provideId, matching setHasStableIds(true) in
     * SearchFragment, so rows keep their identity across refills.
     */
    override fun getItemId(position: Int): Long {
        return items[position].provideId()
    }
}
