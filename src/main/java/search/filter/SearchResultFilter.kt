/*
 * Narrows search history entries to those whose saved filters fit the current selection. Each
 * entry must pass four checks (location, file type, update time and updater). A selection of any,
 * all or anyone accepts every value. The kept entries are returned as a mutable list.
 */
package search.filter

import app.search.SearchFilter
import app.search.SearchFileType
import app.search.SearchLocation
import app.search.UpdatedByFilter
import app.search.UpdatedTimeFilter
import com.welsafen.search.ui.SearchItem

fun List<SearchItem>.filter(
    path: String,
    filter: SearchFilter,
): List<SearchItem> =
    this.filter { searchItem ->
        val historyQueryItem = searchItem as SearchItem.HistoryQueryItem

        // A saved CURRENT_FOLDER entry matches only if its origin path equals path, so an entry
        // saved in another folder is kept only under ANY_LOCATION.
        val locationMatchesFilterValue = historyQueryItem.value.filters.location.let { location ->
            location == SearchLocation.CURRENT_FOLDER && historyQueryItem.value.originPath == path
        } || filter.location == SearchLocation.ANY_LOCATION

        val fileTypesMatchesFilterValue = historyQueryItem.value.filters.fileType == filter.fileType
                || filter.fileType == SearchFileType.ALL

        val updatedMatchesFilterValue = historyQueryItem.value.filters.updated == filter.updated
                || filter.updated == UpdatedTimeFilter.ANY_TIME

        val updatedByMatchesFilterValue = historyQueryItem.value.filters.updatedBy == filter.updatedBy
                || filter.updatedBy == UpdatedByFilter.ANYONE

        locationMatchesFilterValue
                && fileTypesMatchesFilterValue
                && updatedMatchesFilterValue
                && updatedByMatchesFilterValue
    }.toMutableList()
