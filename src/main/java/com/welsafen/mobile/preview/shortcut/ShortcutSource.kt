/*
 * Models a shortcut's source either by id, of the shortcut or of its target file, or by kind, file
 * or folder. The FileRow2 extension derives the kind from the row's name.
 */
package com.welsafen.mobile.preview.shortcut

import app.files.FileTypes
import cloud.galtavel.FileRow2

sealed class ShortcutSource {

    sealed class IdSource(val id: String) : ShortcutSource() {

        class ShortcutId(id: String) : IdSource(id)
        class TargetFileId(id: String) : IdSource(id)

    }

    sealed class ShortcutKind : ShortcutSource() {

        object File : ShortcutKind()
        object Folder : ShortcutKind()

    }

}

val FileRow2.shortcutSource: ShortcutSource.ShortcutKind? get() {
    return when {
        // The file check runs first, so a name both checks accept counts as File. A name neither
        // accepts gives null.
        FileTypes.isFileShortcut(name) -> ShortcutSource.ShortcutKind.File
        FileTypes.isFolderShortcut(name) -> ShortcutSource.ShortcutKind.Folder
        else -> null
    }
}
