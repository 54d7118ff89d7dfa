/*
 * Sealed set of shortcut list entries: a bare title, a title with a description, or a wrapped
 * FileRow2.
 */
package com.welsafen.mobile.preview.shortcut

import cloud.galtavel.FileRow2

/**
 * Abstraction to differ between shortcut items
 */
sealed class ShortcutItem {
    class TitleItem(val title: String) : ShortcutItem()

    class DescribedItem(val title: String, val description: String) : ShortcutItem()

    class FileRowItem(val fileRow: FileRow2) : ShortcutItem()
}
