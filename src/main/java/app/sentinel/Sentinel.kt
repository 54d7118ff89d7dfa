/*
 * Gives Long a companion function that always returns -1L.
 */
package app.sentinel

fun Long.Companion.undefined(): Long = -1L
