/*
 * Search choices for how recently an item was updated. After ANY_TIME the time windows grow from
 * 24 hours to 12 months.
 */
package app.search

import app.strings.StringIds

enum class UpdatedTimeFilter(val resId: Int) {
    /**
     * ANY_TIME is the choice that SearchFilterDefaults.DEFAULT_FILTER uses.
     */
    ANY_TIME(StringIds.search_filter_any_time),
    LAST_24H(StringIds.search_filter_last_24_hours),
    LAST_WEEK(StringIds.search_filter_last_week),
    LAST_MONTH(StringIds.search_filter_last_month),
    LAST_3_MONTHS(StringIds.search_filter_last_3_months),
    LAST_6_MONTHS(StringIds.search_filter_last_6_months),
    LAST_12_MONTHS(StringIds.search_filter_last_12_months),
}
