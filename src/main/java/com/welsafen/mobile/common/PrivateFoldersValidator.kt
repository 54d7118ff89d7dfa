/*
 * Hides private folders in a directory listing by removing rows from the caller's list in place.
 * One method decides from the user's two show-private-folder flags, and the other decides from the
 * user type. Both read the user through LegacyUserProvider, which defaults to one built from the
 * stored context.
 */
package com.welsafen.mobile.common

import android.content.Context
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.model.FileRow
import app.text.empty

class PrivateFoldersValidator(private val context: Context) {

    @JvmOverloads
    fun validatePrivateFoldersAccessByFlags(
        currentDirectoryItems: MutableList<FileRow>,
        userInfoFactory: LegacyUserProvider = LegacyUserProvider(context)
    ) {
        val userPrefs = userInfoFactory.get()
        // When the flag is off, only a row whose path is exactly /Private/ followed by the
        // username is removed, for example /Private/u for username u. A trailing slash or a
        // difference in case keeps the row.
        if (!userPrefs.isShowMyPrivateFolder) {
            val iterator: MutableIterator<FileRow?> = currentDirectoryItems.iterator()
            while (iterator.hasNext()) {
                val row = iterator.next()
                if (row!!.path == "/Private/" + userPrefs.getUsername(String.empty())) iterator.remove()
            }
        }
        if (!userPrefs.isShowAllPrivateFolders) {
            val iterator: MutableIterator<FileRow?> = currentDirectoryItems.iterator()
            while (iterator.hasNext()) {
                val row = iterator.next()
                if (row!!.path == "/Private") iterator.remove()
            }
        }
    }

    @JvmOverloads
    fun validatePrivateFoldersAccessByUsertype(
        currentDirectoryItems: MutableList<FileRow>,
        userInfoFactory: LegacyUserProvider = LegacyUserProvider(context)
    ) {
        val userPrefs = userInfoFactory.get()
        val iterator: MutableIterator<FileRow?> = currentDirectoryItems.iterator()
        val userType = userPrefs.getUserType(String.empty())
        // Type std removes both the user's own folder and /Private, type power removes only
        // /Private, and any other type keeps every row.
        while (iterator.hasNext()) {
            val row = iterator.next()
            if (userType == "std") {
                if (row!!.path == "/Private/" + userPrefs.getUsername(String.empty()) ||
                    row.path == "/Private"
                ) {
                    iterator.remove()
                }
            } else if (userType == "power") {
                if (row!!.path == "/Private") {
                    iterator.remove()
                }
            }
        }
    }
}
