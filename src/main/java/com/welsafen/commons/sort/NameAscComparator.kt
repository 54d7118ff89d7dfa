/*
 * Orders items by name through the shared natural-order comparator.
 */
package com.welsafen.commons.sort

interface NameAscComparator<T : SortableItem> : SortComparators<T> {
    override fun compare(object1: T, object2: T): Int {
        return SortComparators.COMPARATOR.compare(object1.provideName(), object2.provideName())
    }
}
