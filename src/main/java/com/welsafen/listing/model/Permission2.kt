/*
 * Permission levels serialized under their display strings, such as "Viewer Only"; invoke converts
 * such a string back to its level.
 */
package com.welsafen.listing.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.listing.model.PermissionType")
enum class Permission2(val value: String) {
    @SerialName("Nav")
    NAV("Nav"),

    @SerialName("Viewer Only")
    VIEWER_ONLY("Viewer Only"),

    @SerialName("Viewer")
    VIEWER("Viewer"),

    @SerialName("Editor")
    EDITOR("Editor"),

    @SerialName("Full")
    FULL("Full"),

    @SerialName("Owner")
    OWNER("Owner"),

    @SerialName("Remove")
    REMOVE("Remove");

    companion object{
        /**
         * Matching is exact and case-sensitive, so "viewer" throws NoSuchElementException;
         * values() builds a new array on every call.
         */
        operator fun invoke(value: String): Permission2{
            return Permission2.values().first {p-> p.value==value }
        }
    }
}
