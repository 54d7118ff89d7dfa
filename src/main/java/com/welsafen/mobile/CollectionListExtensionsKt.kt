/*
 * Generic collection helpers: a predicate-match test, in-place removal of matching list elements
 * or map entries through their iterators, and a copy of a list with one item moved.
 */
package com.welsafen.mobile

fun <T> List<T>.conformsCondition(predicate: (T) -> Boolean): Boolean {
    return firstOrNull(predicate) != null
}

fun <T> MutableList<T>.removeConditionally(predicate: (T) -> Boolean) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
        }
    }
}

fun <K, V> HashMap<K, V>.removeConditionallyForValue(predicate: (V) -> Boolean) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next().value)) {
            iterator.remove()
        }
    }
}

fun <T> List<T>.move(from: Int, to: Int): List<T> {
    val item = get(from)
    // Moving forward, e.g. [a,b,c,d] with from 0 and to 2: keep [a,b,c], drop a, append a, then
    // add [d] to get [b,c,a,d].
    return if (from < to) {
        subList(0, to + 1) - item + item + subList(to + 1, size)
    } else {
        subList(0, to) + item + (subList(to, size) - item)
    }
}
