package types

import kotlinx.serialization.Serializable

/**
 * Written from its callers (no declaration was in the sources): how a user signs in. id is the
 * choice's number in the admin's pick lists.
 */
@Serializable
enum class AuthType(val id: Int) {
    WELSAFEN(0),
    AD(1),
    SSO(2)
}
