package com.welsafen.structurenavigator.navigator

/**
 * Sentinel -1, the same value indexOf returns when nothing is found.
 */
fun Int.Companion.undefined(): Int {
    return -1
}

fun Long.Companion.undefined(): Long {
    return -1L
}
