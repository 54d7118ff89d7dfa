/*
 * Serializable sort direction; each constant's value string matches its own name, ASC or DESC.
 */
package com.welsafen.listing.fsi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.listing.fsi.api.SortDirection")
enum class SortDirection(
    val value: String
) {
    ASC("ASC"), DESC("DESC");

}
