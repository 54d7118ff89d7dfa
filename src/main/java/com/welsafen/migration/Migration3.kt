/*
 * Carries per-user session values from legacy SessionHelper shared-preference files into the
 * Koin-injected user prefs store. canMigrate checks the shared_prefs directory for any such file.
 * migrate then matches one file per profile in the device user list, copies three values and calls
 * remove on it.
 */
package com.welsafen.migration

import com.welsafen.mobile.prefs.SessionPrefs
import com.welsafen.prefs.DevicePrefs
import com.welsafen.prefs.manager.DevicePrefs2
import com.welsafen.prefs.manager.UserPrefsStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.text.toFile
import android.content.Context
import java.io.File

class Migration3 : Migration, KoinComponent {

  override val devicePrefs by inject<DevicePrefs2>()
  private val userPrefs by inject<UserPrefsStore>()
  private val context by inject<Context>()

  override val currentVersionCode = 8540000
  override val migrationVersionCode = 8480000

  /**
   * listFiles returns null when the directory is missing or unreadable.
   */
  private fun getExistingPrefsFiles(): Array<File>? = "/data/data/com.welsafen.mobile/shared_prefs".toFile().listFiles()

  /**
   * The trailing == true turns a null listing into false.
   */
  override suspend fun canMigrate() = getExistingPrefsFiles()?.any { file ->
    val filePath = file.absolutePath
    filePath.contains("com.welsafen.mobile.SessionHelper", ignoreCase = true)
  } == true

  // Copies the session values of each user's legacy SessionHelper prefs file
  // into the user prefs, then deletes the legacy file.
  override suspend fun migrate() {
    devicePrefs.get(DevicePrefs.UserList).forEach { profile ->
      getExistingPrefsFiles()?.firstOrNull { file ->
        val filePath = file.absolutePath
        // This is a case-insensitive substring match on the full path, and a profile with no
        // matching file is skipped.
        filePath.contains("com.welsafen.mobile.SessionHelper", ignoreCase = true)
                && filePath.contains(profile.domain, ignoreCase = true)
                && filePath.contains(profile.name, ignoreCase = true)
      }?.apply {
        // getSharedPreferences expects the file name without its .xml extension.
        val oldPrefs = context.getSharedPreferences(name.removeSuffix(suffix = ".xml"), Context.MODE_PRIVATE)

        // A key missing from the old file falls back to the pref's defaultValue, and the elvis
        // covers a null string.
        with(SessionPrefs.LastPause) {
          userPrefs.set(profile, this, oldPrefs.getLong("lastPause", defaultValue))
        }
        with(SessionPrefs.SessionStartTimestamp) {
          userPrefs.set(profile, this, oldPrefs.getLong("sessionStartTimestamp", defaultValue))
        }
        with(SessionPrefs.SessionStartNetworkType) {
          userPrefs.set(profile, this, oldPrefs.getString("sessionStartNetworkType", defaultValue) ?: defaultValue)
        }

        // This is called only after all three values are set.
        remove()
      }
    }
  }
}
