package types

import kotlinx.serialization.Serializable

/**
 * Written from its callers (no declaration was in the sources): a user account's state as the
 * admin users API sends it.
 */
@Serializable
enum class UserStatus {
    ACTIVE,
    DEACTIVATED,
    DELETED,
    LOCKED,
    PENDING,
    UNKNOWN
}
