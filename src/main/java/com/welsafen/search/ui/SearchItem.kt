/*
 * Closed set of rows the search adapter shows; only the history entry overrides provideId, taking
 * its id from the hash of its query's id.
 */
package com.welsafen.search.ui

import app.search.SearchQuery
import com.welsafen.commons.ui.adapter.AdapterItem

sealed class SearchItem : AdapterItem {
    data class HistoryQueryItem(val value: SearchQuery) : SearchItem() {
        override fun provideId(): Long {
            return value.id.hashCode().toLong()
        }
    }

    data class ResultItem(val value: String) : SearchItem() {

    }

    data class TimeSeparatorItem(val value: String) : SearchItem()
}
