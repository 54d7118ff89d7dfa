/*
 * Reads a shortcut file's JSON on the IO dispatcher, maps it to ShortcutContent with Gson, then
 * lets ShortcutCreator pick an IdSource from the requested kind. Malformed JSON is logged and
 * yields null, as does content missing the id that the kind needs.
 */
package com.welsafen.mobile.preview.shortcut.parser

import com.welsafen.mobile.preview.shortcut.ShortcutSource.IdSource
import com.welsafen.mobile.preview.shortcut.ShortcutSource.ShortcutKind
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Parses input [File] containing shortcut to [FileRef] or [FolderRef]
 */
class ShortcutContentParser {
    private val gson = Gson()

    suspend fun parse(
        shortcutSource: ShortcutKind,
        file: File,
    ): IdSource? =
        withContext(Dispatchers.IO) {
            // Read outside the try, so I/O errors from readText are not caught here and reach the
            // caller.
            val fileRawContent = file.readText()

            try {
                // Gson returns null for empty input, so an empty file returns null instead of
                // throwing.
                val fileShortcut: ShortcutContent =
                    gson.fromJson(fileRawContent, ShortcutContent::class.java)
                        ?: return@withContext null

                ShortcutCreator.create(shortcutSource, fileShortcut)
            } catch (ex: JsonSyntaxException) {
                Timber.tag("ShortcutContentParser").e(ex, "Failed to parse shortcut file")
                null
            }
        }

    object ShortcutCreator {
        /**
         * Folder kind uses folder_id and File kind uses group_id; workgroupId is never read, and a
         * null or blank id falls through to null.
         */
        fun create(
            shortcutSource: ShortcutKind,
            shortcutContent: ShortcutContent,
        ): IdSource? =
            if (shortcutSource == ShortcutKind.Folder &&
                !shortcutContent.folderId.isNullOrBlank()
            ) {
                IdSource.ShortcutId(shortcutContent.folderId)
            } else if (shortcutSource == ShortcutKind.File &&
                !shortcutContent.groupId.isNullOrBlank()
            ) {
                IdSource.TargetFileId(shortcutContent.groupId)
            } else {
                null
            }
    }
}
