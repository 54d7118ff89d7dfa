package com.welsafen.backup.pdf

import android.content.Context
import android.content.SharedPreferences
import app.jaldetro.state.KeyValueStore
import app.text.empty

class SharedPreferencesBackupStorage(
    private val context: Context
) : KeyValueStore {

    /**
     * Namespaces entries, so for example key "abc" is stored as "pdf_backup_abc".
     */
    private fun buildKey(key: String): String = "pdf_backup_%s".format(key)

    private fun providePreferences(): SharedPreferences = provideUserFileStore(context)

    override fun contains(key: String): Boolean = providePreferences().contains(buildKey(key))

    override fun get(key: String): String {
        // A missing entry falls back to String.empty() instead of null.
        return providePreferences().getString(buildKey(key), String.empty()) ?: String.empty()
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    override fun remove(key: String) = providePreferences().edit().remove(buildKey(key)).apply()

    override fun save(key: String, value: String) = providePreferences().edit().putString(buildKey(key), value).apply()

}
