/*
 * Bundles the four search filter choices. It must be Serializable because SearchQuery holds one.
 */
package app.search

import java.io.Serializable

data class SearchFilter(
    val location: SearchLocation,
    val fileType: SearchFileType,
    val updated: UpdatedTimeFilter,
    val updatedBy: UpdatedByFilter
) : Serializable
