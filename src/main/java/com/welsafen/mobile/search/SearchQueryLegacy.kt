/*
 * Wraps a SearchFilter with the origin path and username and turns each filter choice into a
 * nullable legacy string, where null means no restriction.
 */
package com.welsafen.mobile.search

import app.search.SearchFileType
import app.search.SearchFilter
import app.search.SearchLocation
import app.search.UpdatedByFilter
import app.search.UpdatedTimeFilter
import java.io.Serializable

/**
 * Converts [filter] to values in the legacy search format
 */
data class SearchQueryLegacy(
    val filter: SearchFilter,
    val originPath: String,
    private val username: String,
) : Serializable {
    /**
     * The username is sent only when the filter asks for items updated by me.
     */
    fun getUsername(): String? =
        when (filter.updatedBy) {
            UpdatedByFilter.ANYONE -> null
            UpdatedByFilter.ME -> username
        }

    private fun isExtensionType(fileType: SearchFileType) = fileType !in arrayOf(SearchFileType.ALL, SearchFileType.FILE, SearchFileType.FOLDER)

    fun extensionCategory(): String? {
        val fileType = filter.fileType
        return if (isExtensionType(fileType)) {
            fileType.name
        } else {
            null
        }
    }

    fun location(): String? {
        return if (filter.location == SearchLocation.ANY_LOCATION) {
            null
        } else {
            originPath
        }
    }

    /**
     * Any time bucket other than ANY_TIME is passed on as its enum name.
     */
    fun modifiedInLast(): String? =
        when (filter.updated) {
            UpdatedTimeFilter.ANY_TIME -> null
            else -> filter.updated.name
        }

    /**
     * Extension categories are sent as type FILE, with their name given by extensionCategory. Any
     * type other than ALL, FILE or FOLDER gives type FILE plus its own name as the category, while
     * FOLDER gives FOLDER and no category.
     */
    fun type(): String {
        val fileType = filter.fileType
        return if (isExtensionType(fileType)) {
            "FILE"
        } else {
            fileType.name
        }
    }
}
