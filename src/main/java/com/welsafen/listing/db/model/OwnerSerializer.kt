package com.welsafen.listing.db.model

import com.welsafen.listing.model.Owner

/**
 * Converts an owner to and from a single '&'-separated string for storage in the db
 */

internal fun Owner.serialize() = listOf(username, firstName, lastName).joinToString("&")

/**
 * Fewer than three '&'-separated fields throws IndexOutOfBoundsException; extra fields are
 * ignored.
 */
internal fun deserializeOwner(s: String): Owner {
    val fields = s.split("&")
    return Owner(
        fields[0], // username
        fields[1], // firstName
        fields[2], // lastName
    )
}
