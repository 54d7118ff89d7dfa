@file:JvmName("ListExtensions")

package util

/**
 * The element at position [n] counted from the end: 1 is the last element, 2 the one before it.
 */
fun <T> List<T>.fromEnd(n: Int): T = this[size - n]
