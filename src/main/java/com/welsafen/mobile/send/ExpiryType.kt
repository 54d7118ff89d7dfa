package com.welsafen.mobile.send

import kotlinx.serialization.Serializable

/**
 * Written from its callers (no declaration was in the sources): what happens to a user account
 * when it expires, as the admin's user model sends it.
 */
@Serializable
enum class ExpiryType {
    NEVER,
    DELETE_ON_EXPIRY,
    DISABLE_ON_EXPIRY
}
