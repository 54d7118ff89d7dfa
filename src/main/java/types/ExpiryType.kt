package types

import kotlinx.serialization.Serializable

/**
 * Written from its callers (no declaration was in the sources): what happens to a user account
 * when it expires, as the admin's user model sends it. The inactivity options follow the date
 * options, so their ids are above DELETE_ON_EXPIRY.
 */
@Serializable
enum class ExpiryType(val id: Int) {
    NEVER(0),
    DISABLE_ON_EXPIRY(1),
    DELETE_ON_EXPIRY(2),
    DISABLE_INACTIVE_1M(3),
    DISABLE_INACTIVE_3M(4),
    DISABLE_INACTIVE_6M(5),
    DISABLE_INACTIVE_12M(6)
}
