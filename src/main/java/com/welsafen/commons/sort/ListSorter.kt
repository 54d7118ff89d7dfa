/*
 * Sorts a mutable list in place, using whichever of four supplied comparators matches the current
 * SortOrder. Date orders sort twice, and this relies on Collections.sort being stable.
 */
package com.welsafen.commons.sort

import java.util.Collections

interface ListSorter<T : SortableItem> {

    val alphabeticAsc: SortComparators<T>
    val alphabeticDesc: SortComparators<T>
    val dateAsc: SortComparators<T>
    val dateDesc: SortComparators<T>

    /**
     * A function rather than a value, so the order is read again on every sort call and changes
     * take effect on the next sort.
     */
    val order: () -> SortOrder

    fun sort(toSort: MutableList<out T>) {

        when (order()) {
            SortOrder.NAME_ASC -> Collections.sort(toSort, alphabeticAsc)

            SortOrder.NAME_DESC -> Collections.sort(toSort, alphabeticDesc)

            SortOrder.DATE_ASC -> {
                // Name order first; the stable date sort keeps it for equal dates.
                Collections.sort(toSort, alphabeticAsc)
                Collections.sort(toSort, dateAsc)
            }

            SortOrder.DATE_DESC -> {
                Collections.sort(toSort, alphabeticAsc)
                Collections.sort(toSort, dateDesc)
            }

            // SORT_NONE still sorts by name ascending; it does not leave the list in its incoming
            // order.
            SortOrder.SORT_NONE -> Collections.sort(toSort, alphabeticAsc)
        }
    }
}
