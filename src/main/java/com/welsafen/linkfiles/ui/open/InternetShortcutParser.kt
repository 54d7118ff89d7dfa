package com.welsafen.linkfiles.ui.open

import timber.log.Timber
import java.io.File

class InternetShortcutParser {

    // Reads the URL from the line following the "[InternetShortcut]" header.
    @Suppress("ReturnCount")
    fun parse(file: File): String? {
        val content = file.readLines()
        // An empty file or any other first line gives null; only the first line is trimmed.
        if (content.firstOrNull()?.trim() != INTERNET_SHORTCUT) {
            Timber.d("Not a valid Internet Shortcut")
            return null
        }
        // Only the second line is read. If it lacks "URL=", the whole line comes back.
        return content.getOrNull(1)?.substringAfter(URL)
    }

    companion object {
        private const val INTERNET_SHORTCUT = "[InternetShortcut]"
        private const val URL = "URL="
    }
}
