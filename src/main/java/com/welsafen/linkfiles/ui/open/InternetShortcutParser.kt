package com.welsafen.linkfiles.ui.open

import timber.log.Timber
import java.io.File

class InternetShortcutParser {

    // Reads the URL entry from the lines following the "[InternetShortcut]" header.
    @Suppress("ReturnCount")
    fun parse(file: File): String? {
        val content = file.readLines()
        // An empty file or any other first line gives null; only the first line is trimmed.
        if (content.firstOrNull()?.trim() != INTERNET_SHORTCUT) {
            Timber.d("Not a valid Internet Shortcut")
            return null
        }
        // The first line after the header that starts with "URL=" is read; if none does, null comes back.
        return content.drop(1).firstOrNull { it.trimStart().startsWith(URL) }?.substringAfter(URL)
    }

    companion object {
        private const val INTERNET_SHORTCUT = "[InternetShortcut]"
        private const val URL = "URL="
    }
}
