package types

import com.welsafen.settings.StringResourceIds

/**
 * Written from its callers (no declaration was in the sources): the "User expires" choices. The
 * ids follow declaration order, and callers rely on DEACTIVATE_AFTER_INACTIVITY being last.
 */
enum class UserExpiryType(val id: Int, val title: Int) {
    NEVER(0, StringResourceIds.never),
    DEACTIVATE_ON_DATE(1, StringResourceIds.admin_access_deactivate_on_date),
    DELETE_ON_DATE(2, StringResourceIds.admin_access_delete_on_date),
    DEACTIVATE_AFTER_INACTIVITY(3, StringResourceIds.admin_access_deactivate_after_inactivity)
}
