package types

/**
 * Written from its callers (no declaration was in the sources): the admin's kind of user, sent
 * through toTypeName/toRequestName in com.welsafen.adminaccessapi.
 */
enum class UserType {
    STANDARD,
    POWER,
    ADMIN
}
