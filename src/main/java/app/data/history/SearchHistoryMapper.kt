/*
 * Converts a stored search history record into a domain SearchQuery by turning its raw strings
 * into filter enums. Each filter has its own private helper. A parse that fails falls back to a
 * broad default (ALL or ANY_TIME) instead of throwing. The current username is supplied at
 * construction and decides whether updated-by becomes ME.
 */
package app.data.history

import app.domain.DomainMapper
import app.search.SearchFileType
import app.search.SearchFilter
import app.search.SearchLocation
import app.search.SearchQuery
import app.search.UpdatedByFilter
import app.search.UpdatedTimeFilter

class SearchHistoryMapper(private val currentUsername:String) : DomainMapper<SearchHistoryQuery, SearchQuery> {

    /**
     * Any non-empty location, whatever its value, maps to CURRENT_FOLDER.
     */
    private fun getLocation(location: String): SearchLocation {
        return when {
            location.isNotEmpty() -> SearchLocation.CURRENT_FOLDER
            else -> SearchLocation.ANY_LOCATION
        }
    }

    /**
     * A non-empty extensionCategory takes precedence over type. Names are upper-cased before
     * lookup, so "video" is looked up as VIDEO, and a name with no matching constant yields ALL.
     */
    private fun getSearchType(type: String, extensionCategory: String): SearchFileType {
        return try {
            when (extensionCategory.isEmpty()) {
                true -> SearchFileType.valueOf(type.uppercase())
                false -> SearchFileType.valueOf(extensionCategory.uppercase())
            }
        } catch (e: IllegalArgumentException) {
            SearchFileType.ALL
        }
    }

    /**
     * Uses an exact, case-sensitive comparison with currentUsername, and any other name gives
     * ANYONE.
     */
    private fun getUpdatedBy(username:String) =
        when (username) {
            currentUsername -> UpdatedByFilter.ME
            else -> UpdatedByFilter.ANYONE
        }

    /**
     * A modifiedInLast value that matches no constant after upper-casing becomes ANY_TIME.
     */
    private fun getUpdatedType(modified: String) =
        try {
            UpdatedTimeFilter.valueOf(modified.uppercase())
        } catch (e:IllegalArgumentException) {
            UpdatedTimeFilter.ANY_TIME
        }

    /**
     * originPath keeps the raw path, while filters.location records only whether one was set.
     */
    override fun mapToDomainModel(model:SearchHistoryQuery) =
        SearchQuery(
            id = model.id,
            query = model.query,
            filters = SearchFilter(
                location = getLocation(model.location),
                fileType = getSearchType(model.type, model.extensionCategory),
                updated = getUpdatedType(model.modifiedInLast),
                updatedBy = getUpdatedBy(model.username)
            ),
            originPath = model.location,
            username = model.username
        )
}
