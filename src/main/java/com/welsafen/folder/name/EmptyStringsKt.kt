/*
 * Gives String a companion extension that returns the empty string.
 */
package com.welsafen.folder.name

private const val EMPTY = ""

fun String.Companion.empty(): String = EMPTY
