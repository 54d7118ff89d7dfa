package types

/**
 * Written from its callers (no declaration was in the sources): the admin's kind of user, sent
 * through toTypeName/toRequestName in com.welsafen.adminaccessapi.
 */
enum class UserType(val id: Int) {
    STANDARD(0),
    POWER(1),
    ADMIN(2)
}
