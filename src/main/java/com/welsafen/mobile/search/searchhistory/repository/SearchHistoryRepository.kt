/*
 * Contract for reading past search queries as a stream, with a default cap of 100.
 */
package com.welsafen.mobile.search.searchhistory.repository

import app.search.SearchQuery
import rx.Observable

interface SearchHistoryRepository {

    companion object Contract {
        const val DEFAULT_LIMIT = 100
    }

    fun get(limit: Int): Observable<SearchQuery>
}
