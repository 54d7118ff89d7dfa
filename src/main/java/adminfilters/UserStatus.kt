package adminfilters

import com.welsafen.adminaccess.R

/**
 * Written from its callers (no declaration was in the sources): the admin users list's status
 * filter; ANY leaves the list unfiltered.
 */
enum class UserStatus(val resId: Int) {
    ANY(R.string.admin_access_filter_status_any),
    ACTIVE(R.string.admin_access_filter_status_active),
    DEACTIVATED(R.string.admin_access_filter_status_deactivated),
    PENDING(R.string.admin_access_filter_status_pending)
}
