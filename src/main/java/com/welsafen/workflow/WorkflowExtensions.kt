/*
 * Exposes String.empty(), which returns the file's private constant, to callers in this package.
 */
package com.welsafen.workflow

private const val STRING_EMPTY = ""

fun String.Companion.empty(): String = STRING_EMPTY
