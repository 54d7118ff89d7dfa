/*
 * Holds search screen state in a ViewModel so it outlives configuration changes: the active
 * filter, which starts at the defaults, the query text, a path and two item lists.
 */
package com.welsafen.search.ui

import androidx.lifecycle.ViewModel
import app.search.SearchFilter
import app.search.SearchFilterDefaults
import app.text.empty

internal class SearchViewModel : ViewModel() {

    var filter: SearchFilter = SearchFilterDefaults.DEFAULT_FILTER

    var searchText = String.empty()

    var path = String.empty()

    var tempRecentSearchesList = mutableListOf<SearchItem>()

    val data = mutableListOf<SearchItem>()

}
