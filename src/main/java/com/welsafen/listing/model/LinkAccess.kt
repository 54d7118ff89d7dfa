/*
 * Link access kinds, each serialized under the same lowercase string it holds as value.
 */
package com.welsafen.listing.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.listing.model.LinkAccessType")
enum class LinkAccess(
    val value: String
) {
    @SerialName("anyone")
    ANYONE("anyone"),
    @SerialName("password")
    PASSWORD("password"),
    @SerialName("domain")
    DOMAIN("domain"),
    @SerialName("recipients")
    RECIPIENTS("recipients");

    companion object {
        /**
         * Looks up the constant whose value equals the string exactly; first throws
         * NoSuchElementException when none matches, e.g. "Anyone".
         */
        operator fun invoke(value: String): LinkAccess {
            return entries.first { value == it.value }
        }
    }
}
