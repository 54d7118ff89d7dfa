/*
 * Orders items by ascending timestamp, so older ones come first, and uses the shared name
 * comparator when two timestamps are equal.
 */
package com.welsafen.commons.sort

interface DateAscComparator<T : SortableItem> : SortComparators<T> {
    override fun compare(object1: T, object2: T): Int {
        return when {
            object1.provideTimestamp() > object2.provideTimestamp() -> {
                1
            }
            object1.provideTimestamp() == object2.provideTimestamp() -> {
                SortComparators.COMPARATOR.compare(object1.provideName(), object2.provideName())
            }
            else -> {
                -1
            }
        }
    }
}
