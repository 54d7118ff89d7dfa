/*
 * Lists the sort orders; their ordinals serve as stored numeric ids.
 */
package com.welsafen.commons.sort

enum class SortOrder {
    NAME_ASC,
    NAME_DESC,
    DATE_ASC,
    DATE_DESC,
    SORT_NONE;

    companion object Util {
        @JvmStatic
        fun valueOfId(typeId: Int): SortOrder {
            // Matches by ordinal, so valueOfId(2) gives DATE_ASC, and 7 or -1 gives SORT_NONE;
            // reordering the constants changes stored ids.
            return values().firstOrNull { it.ordinal == typeId } ?: SORT_NONE
        }
    }
}
