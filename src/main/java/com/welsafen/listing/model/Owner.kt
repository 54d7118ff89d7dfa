/*
 * Owner identity; visibleName joins first and last name with one space.
 */
package com.welsafen.listing.model

data class Owner(
    val username: String,
    val firstName: String,
    val lastName: String
) {
    val visibleName: String
        get() = "$firstName $lastName"
}
