package adminfilters

import com.welsafen.adminaccess.R

/**
 * Written from its callers (no declaration was in the sources): the admin users list's type
 * filter; ALL leaves the list unfiltered.
 */
enum class UserType(val resId: Int) {
    ALL(R.string.admin_access_filter_type_all_users),
    ADMIN_POWER(R.string.admin_access_filter_type_admin_power_users),
    STANDARD(R.string.admin_access_filter_type_standard_users)
}
