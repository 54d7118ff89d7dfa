package com.welsafen.listing.db.model

import android.net.Uri
import com.welsafen.listing.model.Owner

/**
 * Converts an owner to and from a single '&'-separated string for storage in the db; each field is
 * percent-encoded, so an '&' inside a name does not split it
 */

internal fun Owner.serialize() = listOf(username, firstName, lastName).joinToString("&") { Uri.encode(it) }

/**
 * Fewer than three '&'-separated fields throws IndexOutOfBoundsException; extra fields are
 * ignored.
 */
internal fun deserializeOwner(s: String): Owner {
    val fields = s.split("&").map { Uri.decode(it) }
    return Owner(
        fields[0], // username
        fields[1], // firstName
        fields[2], // lastName
    )
}
