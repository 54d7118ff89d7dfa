/*
 * Gets search history from the service and turns each raw entry into a domain query. Instances
 * come only from the factory, which builds a mapper for the given user unless one is passed in.
 */
package com.welsafen.mobile.search.searchhistory.repository

import annotations.ApiAnnotation
import app.data.history.SearchHistoryMapper
import app.search.SearchQuery
import com.welsafen.mobile.api.retrofit.FileSystemService
import rx.Observable

class SearchHistoryRepositoryImpl private constructor(
    private val service: FileSystemService,
    private val mapper: SearchHistoryMapper
) : SearchHistoryRepository {

    companion object Factory {
        @JvmStatic
        @JvmOverloads
        @ApiAnnotation
        fun create(
            service: FileSystemService,
            username: String,
            mapper: SearchHistoryMapper = SearchHistoryMapper(username)
        ): SearchHistoryRepository = SearchHistoryRepositoryImpl(service, mapper)
    }

    /**
     * Each service emission is a collection, so flatMap flattens it and subscribers get one query
     * per entry.
     */
    override fun get(limit: Int): Observable<SearchQuery> =
        service.getSearchHistory(limit)
            .flatMap { Observable.from(it) }
            .map { mapper.mapToDomainModel(it.searchHistoryQuery) }
}
