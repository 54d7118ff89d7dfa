/*
 * Binds the generic ListSorter to FileRow with default name and date comparators in both
 * directions. The sort order comes from a function rather than a fixed value. The factory builds a
 * sorter whose order is a constant or the one taken from user settings.
 */
package com.welsafen.mobile

import com.welsafen.commons.sort.DateAscComparator
import com.welsafen.commons.sort.DateDescComparator
import com.welsafen.commons.sort.ListSorter
import com.welsafen.commons.sort.NameAscComparator
import com.welsafen.commons.sort.NameDescComparator
import com.welsafen.commons.sort.SortComparators
import com.welsafen.commons.sort.SortOrder
import com.welsafen.mobile.common.model.UserSettings
import com.welsafen.mobile.model.FileRow
import annotations.ApiAnnotation

class FileRowSorter @JvmOverloads constructor(
        override val order: () ->  SortOrder = { SortOrder.SORT_NONE },
        override val alphabeticAsc: SortComparators<FileRow> = object : NameAscComparator<FileRow> {},
        override val alphabeticDesc: SortComparators<FileRow> = object : NameDescComparator<FileRow> {},
        override val dateAsc: SortComparators<FileRow> = object : DateAscComparator<FileRow> {},
        override val dateDesc: SortComparators<FileRow> = object : DateDescComparator<FileRow> {}
) : ListSorter<FileRow> {

    companion object Factory {
        @ApiAnnotation
        @JvmStatic
        fun create(order: SortOrder): FileRowSorter {
            return FileRowSorter({ order })
        }

        @ApiAnnotation
        @JvmStatic
        fun create(settings: UserSettings): FileRowSorter {
            // sortOrder is read once, here; the sorter does not see later changes to the settings.
            return create(settings.sortOrder)
        }
    }
}
