package types

import kotlinx.serialization.Serializable

/** Written from its callers (no declaration was in the sources): a user's, role's or group's rights. */
@Serializable
enum class ResourcePermissionsType {
    READ
}
