package types

import com.welsafen.settings.StringResourceIds

/**
 * Written from its callers (no declaration was in the sources): the inactivity periods offered in
 * the list dialog; id is the option's position in that list.
 */
enum class InactivityOption(val id: Int, val title: Int) {
    DISABLE_INACTIVE_1M(0, StringResourceIds.admin_access_1_month),
    DISABLE_INACTIVE_3M(1, StringResourceIds.admin_access_3_months),
    DISABLE_INACTIVE_6M(2, StringResourceIds.admin_access_6_months),
    DISABLE_INACTIVE_12M(3, StringResourceIds.admin_access_12_months)
}
