/*
 * Adds a show extension that attaches a ShortcutOpenerDialog to a FragmentManager under one fixed
 * tag string.
 */
@file:JvmName("ShortcutOpenerDialogKt")

package com.welsafen.mobile.preview.shortcut

import androidx.fragment.app.FragmentManager

private const val EXTRA_FILE_VERSION = "ShortcutOpenerDialog.EXTRA_FILE_VERSION"

fun ShortcutOpenerDialog.show(fragmentManager: FragmentManager) =
    show(fragmentManager, "ShortcutOpenerDialog.TAG")
