package com.welsafen.seltaria.provider

import android.content.Context
import com.welsafen.seltaria.dao.Region

interface PhotoProvider {

    /**
     * List of permissions that need be granted in order to read image properties.
     */
    val requiredPermissions: Array<String>

    /**
     * Starts creating new query for photos and metadata.
     */
    fun queryPhotos(context: Context): PhotoQuery

    /**
     * Builder-style query: each condition returns a PhotoQuery so conditions chain, and nothing
     * runs until the suspending query() is called on the result.
     */
    interface PhotoQuery {

        /**
         * Add condition for query to include only photos taken within given time period.
         */
        fun fromTimePeriod(start: Long, end: Long): PhotoQuery

        /**
         * Add condition for query to include only photos taken within given location region.
         */
        fun fromLocation(region: Region): PhotoQuery

        /**
         * Triggers query execution for provider.
         */
        suspend fun query(): List<ImageData>
    }
}
