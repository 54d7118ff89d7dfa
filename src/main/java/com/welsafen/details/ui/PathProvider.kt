/*
 * A single-method interface yielding a path, which may be null.
 */
package com.welsafen.details.ui

fun interface PathProvider {
    fun providePath(): String?
}
