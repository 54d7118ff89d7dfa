/*
 * Common comparator type holding one shared name comparator.
 */
package com.welsafen.commons.sort

import java.util.Comparator

interface SortComparators<T : SortableItem> : Comparator<T> {

    companion object Util {
        val COMPARATOR = NaturalOrderComparator()
    }
}
