/*
 * Migrates legacy per-user push notification settings, kept in separate SharedPreferences XML
 * files, into the user prefs store. canMigrate checks the app's shared_prefs directory for any
 * file whose path contains the legacy name. migrate then goes through each user in the device user
 * list, finds that user's file by domain and name, copies three boolean flags and deletes the
 * file.
 */
package com.welsafen.migration

import android.content.Context
import app.text.toFile
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.DevicePrefs
import com.welsafen.prefs.manager.DevicePrefs2
import com.welsafen.prefs.manager.UserPrefsStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

internal class Migration2 : Migration, KoinComponent {

    override val currentVersionCode = 8540000

    override val migrationVersionCode = 8420000

    override val devicePrefs by inject<DevicePrefs2>()

    private val userPrefs by inject<UserPrefsStore>()

    private val context by inject<Context>()

    // Copies each user's legacy push notification settings into the user prefs and deletes the old file.
    override suspend fun migrate() {
        val userList = devicePrefs.get(DevicePrefs.UserList)
        userList.forEach { user ->
            val existingPrefsFiles = getExistingPrefsFiles()
            // The first file whose path contains all three substrings, ignoring case, is taken; if
            // none matches, the user is skipped.
            val userPrefsFile = existingPrefsFiles?.find {
                it.absolutePath.contains("PushNotificationsLocalPreferences", ignoreCase = true)
                    && it.absolutePath.contains(user.domain, ignoreCase = true)
                    && it.absolutePath.contains(user.name, ignoreCase = true)
            }
            if (userPrefsFile != null) {
                // getSharedPreferences expects the name without its extension, so a file named
                // X.xml opens the preferences named X.
                val pref = context.getSharedPreferences(userPrefsFile.name.removeSuffix(".xml"), Context.MODE_PRIVATE)
                val pushPref = ApplicationPrefs.PushNotifications
                // Missing keys fall back to the preference's default.
                userPrefs.set(user, pushPref, pref.getBoolean("ENABLE_PUSH", pushPref.defaultValue))

                val mentionsPref = ApplicationPrefs.PushNotificationsMentions
                userPrefs.set(user, mentionsPref,
                    pref.getBoolean("COMMENT_MENTIONED_ENABLED", mentionsPref.defaultValue))

                val commentsPref = ApplicationPrefs.PushNotificationsComments
                userPrefs.set(user, commentsPref,
                    pref.getBoolean("COMMENT_ADDED_ENABLED", commentsPref.defaultValue))
                // The file is deleted only after all three set calls return, so if one of them
                // throws, the file stays in place.
                userPrefsFile.delete()
            }
        }
    }

    /**
     * listFiles returns null when the path is not a readable directory, and callers treat null as
     * no files.
     */
    private fun getExistingPrefsFiles(): Array<File>? =
        "/data/data/com.welsafen.mobile/shared_prefs".toFile()
            .listFiles()

    /**
     * True if any legacy file exists, even one that matches no current user; false when the
     * listing fails.
     */
    override suspend fun canMigrate(): Boolean =
        getExistingPrefsFiles()?.any {
            it.absolutePath.contains(
                "PushNotificationsLocalPreferences",
                ignoreCase = true
            )
        } ?: false
}
