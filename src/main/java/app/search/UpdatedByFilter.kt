/*
 * Search choice for who last updated an item, with its label id.
 */
package app.search

import app.strings.StringIds

enum class UpdatedByFilter(val resId: Int) {
    ANYONE(StringIds.search_filter_anyone),
    ME(StringIds.search_filter_me)
}
