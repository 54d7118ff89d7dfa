/*
 * Splits a slash-separated path at its last slash into a parent and a name.
 */
package com.welsafen.autoupload.widget.setup

import annotations.ApiAnnotation

object PathSplitter {
    @ApiAnnotation
    @JvmStatic
    fun splitPathToParentAndName(path: String): android.util.Pair<String, String> {
        val lastSlashIndex = path.lastIndexOf("/")
        // "a/b/c.txt" gives "a/b" and "c.txt". With no slash, the index is -1 and substring
        // throws.
        val parentPath = path.substring(0, lastSlashIndex)
        val name = path.substring(lastSlashIndex + 1, path.length)
        return android.util.Pair(parentPath, name)
    }
}
