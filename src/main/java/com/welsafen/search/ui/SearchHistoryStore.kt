/*
 * Contract for recording search queries, clearing them, and filtering the stored history by text
 * and filter.
 */
package com.welsafen.search.ui

import app.search.SearchFilter
import app.search.SearchQuery

internal interface SearchHistoryStore {

    fun addData(query: SearchQuery)

    fun cleanData()

    fun applyFiltersToSearchHistory(searchText: String, filter: SearchFilter)
}
