/*
 * Serializable filter kinds, each carrying a string value equal to its name.
 */
package com.welsafen.listing.fsi.api

import kotlinx.serialization.Serializable

@Serializable
enum class FilterType(val value: String) {
    FILE("FILE"),
    FOLDER("FOLDER"),
    ALL("ALL"),
    IMAGE("IMAGE")
}
