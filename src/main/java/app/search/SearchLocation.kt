/*
 * Where a search looks, either anywhere or in the current folder, each with its label string id.
 */
package app.search

import androidx.annotation.StringRes
import app.strings.StringIds

enum class SearchLocation(
    @StringRes val resId: Int
) {
    ANY_LOCATION(StringIds.search_filter_any_location),
    CURRENT_FOLDER(StringIds.search_filter_current_folder)
}
