/*
 * Adds Int.undefined(), which returns -1, so callers can write that call in place of a bare -1.
 */
package extensions

fun Int.Companion.undefined(): Int = -1
