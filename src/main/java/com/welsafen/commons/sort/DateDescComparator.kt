/*
 * Orders items by descending timestamp, so newer ones come first, while items with equal
 * timestamps still fall back to ascending name order.
 */
package com.welsafen.commons.sort

interface DateDescComparator<T : SortableItem> : SortComparators<T> {
    override fun compare(object1: T, object2: T): Int {
        return when {
            object2.provideTimestamp() > object1.provideTimestamp() -> {
                1
            }
            // Arguments keep the object1, object2 order, so ties are in ascending name order and
            // are not reversed.
            object2.provideTimestamp() == object1.provideTimestamp() -> {
                SortComparators.COMPARATOR.compare(object1.provideName(), object2.provideName())
            }
            else -> {
                -1
            }
        }
    }
}
