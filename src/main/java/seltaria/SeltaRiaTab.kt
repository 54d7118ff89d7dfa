/*
 * Pager tabs with a title resource and a label; their declaration order sets the page positions.
 */
package seltaria

import app.dimens.StringIds

enum class SeltaRiaTab(val titleResId: Int, val label: String) {
    RECENTS(StringIds.seltaria_recents, "Recents"),
    ALL_FOLDERS(StringIds.seltaria_all_folders, "All folders");

    companion object {
        /**
         * Throws NoSuchElementException for an ordinal that matches no tab.
         */
        operator fun invoke(ordinal: Int) = values().first { it.ordinal == ordinal }
    }
}
