package com.welsafen.search.ui

import com.welsafen.mobile.R
import app.res2.LayoutIds

/**
 * The row kinds of the search list with their layouts; the ordinal is the adapter's view-type id.
 * Result rows follow the listing's comfort or compact mode.
 */
enum class ResultViewType(val layoutResId: Int) {
    HISTORY_QUERY(LayoutIds.view_history_query),
    COMFORT_RESULT(LayoutIds.view_comfort_result),
    COMPACT_RESULT(LayoutIds.view_compact_result),
    TIME_SEPARATOR(R.layout.view_time_frame);

    companion object Util {
        val DEFAULT = COMFORT_RESULT

        fun valueOfId(id: Int): ResultViewType = values()[id]
    }
}
