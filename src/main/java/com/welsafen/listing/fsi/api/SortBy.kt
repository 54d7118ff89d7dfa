/*
 * Lists the sort keys for folder listings, and each key's value is the string sent as the sortBy
 * query parameter.
 */
package com.welsafen.listing.fsi.api

import kotlinx.serialization.Serializable

@Serializable
enum class SortBy(val value: String) {
    NAME("name"),
    SIZE("size"),
    LAST_MODIFIED("last_modified"),
    OWNER("owner"),
    MIME_TYPE("mime_type"),
    CUSTOM_METADATA("custom_metadata"),
    INDEX("index")
}
