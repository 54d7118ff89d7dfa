/*
 * Splits an ordered tab list at the configured menu tab into a bottom-bar part and an
 * overflow-menu part, wraps tabs as sortable rows, and reorders lists by adjacent swaps.
 */
package app.navtabs

import app.garverio.NavTabConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Keeps the tabs up to and including the menu tab; if the menu tab is absent, indexOfFirst gives
 * -1, so the result is empty.
 */
fun List<NavTabType>.filterForBottom(koinComponent: KoinComponent): List<NavTabType> {
    return this
        .filterIndexed { index, _ -> index <= indexOfFirst { it == koinComponent.get<NavTabConfig>().menu } }
}

/**
 * Keeps the tabs after the menu tab; with no menu tab, every index exceeds -1, so all tabs are
 * returned.
 */
fun List<NavTabType>.filterForMenu(koinComponent: KoinComponent): List<NavTabType> {
    return this
        .filterIndexed { index, _ -> index > indexOfFirst { it == koinComponent.get<NavTabConfig>().menu } }
}

fun List<NavTabType>.mapToSortableItem(): List<ListItem.SortableItem> {
    return this
        .map { navType ->
            ListItem.SortableItem(navType)
        }
}

// Moves the element at [from] to [to] by swapping neighbours one step at a time,
// reporting every swap to [listener].
fun<T> MutableList<T>.move(from: Int, to: Int, listener: (from: Int, to: Int) -> Unit = { _, _ -> }) {
    // For example, moving from 3 to 1 swaps (3,2) then (2,1), so the listener is called twice;
    // when from equals to, nothing happens.
    if (from > to) for (i in from downTo to + 1) swap(i, i - 1).also { listener.invoke(i, i - 1) }
    else for (i in from until to) swap(i, i + 1).also { listener.invoke(i, i + 1) }
}

fun<T> MutableList<T>.swap(index1: Int, index2: Int) {
    val tmp = this[index1]
    this[index1] = this[index2]
    this[index2] = tmp
}
