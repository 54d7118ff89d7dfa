/*
 * Lists the dot segments that resolve strips from relative paths.
 */
package com.welsafen.mobile.preview.navigation

private const val RELATIVE_PATH_SEPARATOR = ".."
private const val PATH_SEPARATOR = "/"

internal val SEPARATORS_TO_CLEAR = listOf(
        RELATIVE_PATH_SEPARATOR,
        ".",
)
