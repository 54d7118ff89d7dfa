/*
 * Helpers for backup lookup. A file row counts as a PDF backup when its cloud id is a key in
 * backup storage, and a second helper returns the user filestore preferences.
 */
package com.welsafen.backup.pdf

import android.content.Context
import android.content.SharedPreferences
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.utils.UserDomainPrefs

fun FileRow.isPdfBackup(context: Context): Boolean {
    // A new storage object is built on every call.
    val sharedPreferencesBackupStorage = SharedPreferencesBackupStorage(context)

    return sharedPreferencesBackupStorage.contains(this.cloudId)
}

fun Context.provideUserFileStore(): SharedPreferences {
    val userFilestorePrefs: SharedPreferences = UserDomainPrefs.getUserFilestorePrefs(this)

    return userFilestorePrefs
}
