/*
 * Moves preferences from old prefixed string keys to the keys of their current definitions,
 * re-encrypting each value on the way. migrate rewrites the device store first, then reads the
 * user list and rewrites each user's store across several old prefix groups, one edit per store.
 * Values are decrypted with the user store's Aead, typed by deserialize, then serialized,
 * encrypted with the same Aead and stored as Base64. shouldMigrate reports whether the device
 * store still holds the first old device key.
 */
package com.welsafen.migration.migration1

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.welsafen.prefs.DevicePrefs
import com.welsafen.prefs.core.PrefDefinition
import com.welsafen.prefs.manager.DataStoreHolder
import com.welsafen.prefs.manager.DevicePrefsManager
import com.welsafen.prefs.manager.DataStoreHolder2
import com.google.crypto.tink.Aead
import com.google.gson.Gson
import app.text.fromBase64
import app.text.toBase64
import java.lang.reflect.Type
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.migration2.Migration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class Migration1 : Migration, KoinComponent {
    private val devicePrefs: DevicePrefsManager by inject()
    private val deviceDataStore: DataStoreHolder by inject()
    /**
     * Supplies the Aead for every decrypt and encrypt, including those on the device store.
     */
    private val userDataStore: DataStoreHolder2 by inject()
    private val gson = Gson()

    override suspend fun migrate() {
        // This device edit completes before the user list is read below.
        deviceDataStore.get(devicePrefs.storageName).edit { prefs ->
            migratePrefs(prefs, prefsName = "com.welsafen.prefs.DevicePrefs", PrefsRegistry.devicePrefsList)
        }

        val users = devicePrefs.get(DevicePrefs.UserList)
        // All six prefix groups for one user share a single edit; an empty user list leaves only
        // the device store migrated.
        users.forEach { user ->
            userDataStore.get(user.storageName()).edit { prefs ->
                migratePrefs(prefs, prefsName = "com.welsafen.prefs.UserPrefs", PrefsRegistry.userPrefsList)
                migratePrefs(prefs, prefsName = "com.welsafen.mobile.prefs.ApplicationPrefs", PrefsRegistry.applicationPrefsList)
                migratePrefs(prefs, prefsName = "com.welsafen.garverio", PrefsRegistry.garveRioPrefsList)
                migratePrefs(prefs, prefsName = "com.welsafen.migration.MigrationPrefs", PrefsRegistry.migrationPrefsList)
                migratePrefs(prefs, prefsName = "com.welsafen.seltaria", PrefsRegistry.seltaRiaPrefsList)
                migratePrefs(prefs, prefsName = "com.welsafen.autocad", PrefsRegistry.autocadPrefsList)
            }
        }
    }

    override suspend fun shouldMigrate(): Boolean {
        // Pairs the device prefix with the first device definition's old suffix; an empty device
        // list makes first() throw NoSuchElementException.
        val userListOldKey = stringPreferencesKey("com.welsafen.prefs.DevicePrefs_${PrefsRegistry.devicePrefsList.first().second}")
        // Takes one snapshot of the store; a missing snapshot counts as nothing to migrate.
        return deviceDataStore.get(devicePrefs.storageName)
            .data
            .map { prefs -> prefs.contains(userListOldKey) }
            .firstOrNull() ?: false
    }

    // Moves every value stored under "<prefsName>_<old key>" to the definition's new key and drops the old entry.
    private suspend fun migratePrefs(prefs: MutablePreferences, prefsName: String, prefList: List<Pair<PrefDefinition<*>, String>>) {
        prefList.forEach { (prefDefinition, oldKeyPrefix) ->
            val oldKey = stringPreferencesKey("${prefsName}_${oldKeyPrefix}")
            // Absent keys are skipped, so running again after the old keys are removed writes
            // nothing.
            if (!prefs.contains(oldKey)) return@forEach

            // A null result writes no new key, but the old key is still removed on the next line.
            prefs.decryptAndGet(key = oldKey, prefDefinition = prefDefinition)?.let { prefs.encryptAndSave(key = stringPreferencesKey(prefDefinition.prefKeyName), newValue = it) }
            prefs.remove(oldKey)
        }
    }

    /**
     * Overwrites any value already under the new key; associated data is null here, as it is in
     * decrypt.
     */
    private fun MutablePreferences.encryptAndSave(key: Preferences.Key<String>, newValue: Any) {
        val serialized = serialize(newValue)
        val encrypted = getAead().encrypt(serialized, null)
        this[key] = encrypted!!.toBase64()
    }

    /**
     * Falls back to the default when the key is absent or Base64 decoding, decryption or
     * deserializing yields null, so an unreadable entry may be stored as the default. A failed
     * Tink decrypt throws rather than falling back.
     */
    private fun <T> Preferences.decryptAndGet(key: Preferences.Key<String>, prefDefinition: PrefDefinition<T>): T {
        val encryptedString = this[key] ?: return prefDefinition.defaultValue
        val encoded = encryptedString.fromBase64() ?: return prefDefinition.defaultValue
        val decryptedData = getAead().decrypt(encoded, null) ?: return prefDefinition.defaultValue

        return deserialize(prefDefinition, decryptedData) ?: prefDefinition.defaultValue
    }
    private fun getAead(): Aead {
        return userDataStore.aead
    }

    /**
     * Numbers decode big-endian, the way serialize writes them, e.g. Int 1 is bytes 00 00 00 01.
     * Boolean reads only the first byte, and an empty array throws. Other types are parsed from
     * JSON text by Gson.
     */
    private fun <T> deserialize(prefDefinition: PrefDefinition<T>, bytes: ByteArray): T? = when (prefDefinition.type) {
        Boolean::class.java, Boolean::class.javaObjectType -> (bytes.first() == 1.toByte()) as T
        Int::class.java, Int::class.javaObjectType -> ByteBuffer.wrap(bytes).int as T
        Long::class.java, Long::class.javaObjectType -> ByteBuffer.wrap(bytes).long as T
        Float::class.java, Float::class.javaObjectType -> ByteBuffer.wrap(bytes).float as T
        Double::class.java, Double::class.javaObjectType -> ByteBuffer.wrap(bytes).double as T
        String::class.java -> String(bytes) as T
        else -> gson.fromJson<T>(String(bytes), prefDefinition.type as Type)
    }

    /**
     * Mirrors deserialize: true becomes [1], and Long 5 becomes eight bytes ending in 05. Strings
     * use the default charset on both sides.
     */
    private fun serialize(value: Any) = when (value) {
        is Boolean -> byteArrayOf(if (value) 1 else 0)
        is Int -> ByteBuffer.allocate(4).putInt(value).array()
        is Long -> ByteBuffer.allocate(8).putLong(value).array()
        is Float -> ByteBuffer.allocate(4).putFloat(value).array()
        is Double -> ByteBuffer.allocate(8).putDouble(value).array()
        is String -> value.toByteArray()
        else -> gson.toJson(value).toByteArray()
    }
}
