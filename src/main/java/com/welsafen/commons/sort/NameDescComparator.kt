/*
 * Orders items by name in descending order by swapping the arguments.
 */
package com.welsafen.commons.sort

interface NameDescComparator<T : SortableItem> : SortComparators<T> {
    override fun compare(object1: T, object2: T): Int {
        return SortComparators.COMPARATOR.compare(object2.provideName(), object1.provideName())
    }
}
