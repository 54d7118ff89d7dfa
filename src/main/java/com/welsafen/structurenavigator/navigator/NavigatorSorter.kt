/*
 * Supplies the sort order and the four name and date comparators that ListSorter uses for
 * Structure lists, and each one can be replaced through the constructor.
 */
package com.welsafen.structurenavigator.navigator

import com.welsafen.commons.sort.DateAscComparator
import com.welsafen.commons.sort.DateDescComparator
import com.welsafen.commons.sort.ListSorter
import com.welsafen.commons.sort.NameAscComparator
import com.welsafen.commons.sort.NameDescComparator
import com.welsafen.commons.sort.SortComparators
import com.welsafen.commons.sort.SortOrder

/**
 * JvmOverloads gives Java callers overloads that leave out trailing defaults, and each default
 * comparator is an anonymous object built only from its interface.
 */
class NavigatorSorter @JvmOverloads constructor(
    override val order: () -> SortOrder = { SortOrder.SORT_NONE },
    override val alphabeticAsc: SortComparators<Structure> = object : NameAscComparator<Structure> {},
    override val alphabeticDesc: SortComparators<Structure> = object : NameDescComparator<Structure> {},
    override val dateAsc: SortComparators<Structure> = object : DateAscComparator<Structure> {},
    override val dateDesc: SortComparators<Structure> = object : DateDescComparator<Structure> {}
) : ListSorter<Structure>
