package adminfilters

/**
 * Written from its callers (no declaration was in the sources): the admin users list's filters.
 */
data class UsersFilter(
    val sortBy: SortOrder,
    val userStatus: UserStatus,
    val userType: UserType
)

/**
 * The user search's filters: no sort choice, the results keep ascending order.
 */
data class SearchFilter(
    val userStatus: UserStatus,
    val userType: UserType
)

val DEFAULT_FILTER = UsersFilter(SortOrder.ASCENDING, UserStatus.ANY, UserType.ALL)

val DEFAULT_SEARCH_FILTER = SearchFilter(UserStatus.ANY, UserType.ALL)
