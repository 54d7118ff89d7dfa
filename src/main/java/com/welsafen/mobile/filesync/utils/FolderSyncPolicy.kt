/*
 * Decides whether every folder should be synced. It returns false only when running on Nougat or
 * older while an OpenFileFragment has an open command on a path ending in .txt or .TXT. Every
 * other case returns true, including a non-FragmentActivity, a missing fragment, a null command
 * and a null path.
 */
package com.welsafen.mobile.filesync.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsafen.mobile.openfile.OpenFileFragment
import com.welsafen.mobile.view.isNougatOrOlder

class FolderSyncPolicy {
    companion object {

        fun shouldSyncAllFolders(activity: Activity): Boolean {
            if (!isNougatOrOlder()) return true
            if (activity !is FragmentActivity) return true
            val openFileFragment =
                activity.supportFragmentManager.fragments.firstOrNull { it is OpenFileFragment }
                    ?: return true

            val openFileCommand = (openFileFragment as OpenFileFragment).openCommand ?: return true
            // Only the two exact suffixes match, so "notes.txt" gives false while "notes.Txt" or a
            // null path gives true.
            return openFileCommand.fileRow.path?.let {
                !it.endsWith(".txt") &&
                        !it.endsWith(".TXT")
            } ?: true
        }
    }
}
