package adminfilters

import com.welsafen.adminaccess.R

/**
 * Written from its callers (no declaration was in the sources): the admin users list's sort by
 * name; ASCENDING is the default.
 */
enum class SortOrder(val resId: Int) {
    ASCENDING(R.string.admin_access_filter_name_ascending),
    DESCENDING(R.string.admin_access_filter_name_descending)
}
