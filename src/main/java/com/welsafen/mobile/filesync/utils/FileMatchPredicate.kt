package com.welsafen.mobile.filesync.utils

import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.NamedPath

/** Matches namedPath entries to a provided file by name and destination path. */
class FileMatchPredicate(
    private val newFile: JaldaNex
) : (NamedPath) -> Boolean {
    override fun invoke(namedPath: NamedPath): Boolean {
        // Both fields must match, so "a.pdf" under two different destination paths is no match.
        return newFile.name == namedPath.name && newFile.destinationPath == namedPath.destinationPath
    }
}
