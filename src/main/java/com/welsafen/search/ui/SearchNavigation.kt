/*
 * Host contract that the filter dialogs cast their activity to, for reading the current search
 * filter and driving searches.
 */
package com.welsafen.search.ui

import app.search.SearchFilter
import app.search.SearchQuery

internal interface SearchNavigation {

    val searchFilter: SearchFilter

    fun search(query: SearchQuery, withWait: Int)

    fun clearSearchViewFocus()

    fun provideSearchViewText(text: String)
}
