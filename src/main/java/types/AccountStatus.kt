package types

/**
 * Written from its callers (no declaration was in the sources): the user list's status filter,
 * sent by name as userStatus. AdminAccessUsersApi names it UserSortStatus.
 */
enum class AccountStatus {
    ENABLED,
    DEACTIVATED,
    PENDING
}
