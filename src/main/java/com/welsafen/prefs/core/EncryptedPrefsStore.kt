package com.welsafen.prefs.core

import android.content.Context
import app.text.fromBase64
import app.text.toBase64
import com.google.crypto.tink.Aead
import timber.log.Timber
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * A class that holds all the DataSource and provide a generic way create and save values into its.
 */
interface EncryptedPrefsStore {
    val context: Context
    val aead: Aead
    val storages: ConcurrentMap<String, DataStore<Preferences>>
    val files: ConcurrentMap<String, File>

    /**
     * Create a new DataStore with storageName as its name
     * @param storageName - the storage name
     * @return a new [DataStore<Preferences>] instance
     */
    fun create(storageName: String): DataStore<Preferences> {
        // Builds a fresh DataStore on every call, each with its own IO scope. Callers should go
        // through get so that only one instance per name is registered. The files entry is only
        // filled when DataStore first produces its file, not when this returns.
        val preferencesStore: DataStore<Preferences> =
            // Creates a DataStore<Preferences> instance with the default Preferences serializer.
            PreferenceDataStoreFactory.create(
                migrations = emptyList(),
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                produceFile = {
                    // Provides a file producer that runs synchronously.
                    val file = context.preferencesDataStoreFile(storageName)
                    files[storageName] = file
                    Timber.tag("StoreHolder").d("DataStore create=${file.absoluteFile}")
                    file
                }
            )
        return preferencesStore
    }

    /**
     * Returns the DataStore registered under [storageName], creating and registering it on first use.
     * @param storageName - the storage name
     * @return the [DataStore<Preferences>] instance
     */
    fun get(storageName: String): DataStore<Preferences> = storages.run {
        get(storageName) ?: create(storageName).let { dataStore ->
            putIfAbsent(storageName, dataStore) ?: dataStore
        }
    }

    /**
     * Get the results as a [Flow] with decrypt and get operation
     */
    fun <T> getFlow(storageName: String, prefType: PrefDefinition<T>): Flow<T> {
        // Writes to any key in the same store re-emit data, and each emission decrypts again.
        // distinctUntilChanged drops emissions where this key's value did not change.
        return get(storageName).data.map { prefs ->
            decryptAndGet(prefs, prefType)
        }
            .distinctUntilChanged()
    }

    /**
     * Get the decrypted value from the DataStore with given storage name on the IO dispatcher,
     * falling back to the default value of [prefType]
     * @param storageName
     * @param prefType
     * @param T - returns the type of value that we are trying to get
     */
    suspend fun <T> get(storageName: String, prefType: PrefDefinition<T>): T {
        return withContext(Dispatchers.IO) {
            // The data flow emits the current snapshot, so firstOrNull takes one read. The default
            // applies only if the flow ends empty or the decoded value is null.
            val value: T = getFlow(storageName, prefType).firstOrNull() ?: prefType.defaultValue
            Timber.tag("StoreHolder").d("DataStore=$storageName, get key=${prefType.getKey()}")
            value
        }
    }

    /**
     * Returns whether a value for [prefType] is stored in the DataStore with given storage name
     *
     * @param prefType can access any defined [PrefDefinition]
     */
    suspend fun <T> isSet(storageName: String, prefType: PrefDefinition<T>): Boolean {
        // This checks only that the raw key exists. It can be true while get returns the default
        // because the stored text fails to decode or deserialize.
        return withContext(Dispatchers.IO) {
            get(storageName).data.map { prefs ->
                prefs.contains(prefType.getKey())
            }.firstOrNull() ?: false
        }
    }

    /**
     * This is private method which reads the stored Base64 value of [Preferences.Key]([T])
     * and returns it as type [T].
     *
     * Here, we are calling decrypt method of [aead] to decrypt the value from Preference file
     * @param prefs - preferences from which, we will get corresponding [Preferences.Key]([T])
     * @param prefType - the preference definition giving the key and the default value for that type
     * @param T - the type of value to return
     * @return - the decrypted value [T], or the default value when nothing could be read
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> decryptAndGet(prefs: Preferences, prefType: PrefDefinition<T>): T {
        // A missing key, unreadable Base64, or a null decrypt or deserialize result all return the
        // default. Tink's decrypt throws on a ciphertext that fails authentication, and that
        // propagates to the caller.
        val encrypted: String? = prefs[prefType.getKey()]
        if (encrypted != null) {
            val cipherData = encrypted.fromBase64()
            if (cipherData != null) {
                val decrypted = aead.decrypt(cipherData, null)
                if (null != decrypted) {
                    prefType.deserialize(decrypted)?.also {
                        return it as T
                    }
                }
            }
        }
        return prefType.defaultValue as T
    }

    /**
     * Define a new method "edit" , which is suspendable call to modify the values asynchronously
     */
    suspend fun <T> edit(storageName: String, prefType: PrefDefinition<T>, transform: (T) -> T) {
        withContext(Dispatchers.IO) {
            get(storageName).edit { prefs ->
                val currentValue = decryptAndGet(prefs, prefType)
                // DataStore runs edit blocks for one store one at a time, so this read, transform
                // and write cannot interleave with another edit.
                val newValue = transform(currentValue)
                encryptAndSave(prefs, prefType, newValue)
                // This logs the key only, not the value read or written.
                Timber.tag("StoreHolder").d("DataStore=$storageName, edit key=${prefType.getKey()}")
            }
        }
    }

    /**
     * Encrypts and stores [value] for [prefType] in the DataStore with given storage name
     */
    suspend fun <T> set(storageName: String, prefType: PrefDefinition<T>, value: T) {
        withContext(Dispatchers.IO) {
            get(storageName).edit { prefs ->
                encryptAndSave(prefs, prefType, value)
            }
            Timber.tag("StoreHolder").d("DataStore=$storageName, set key=${prefType.getKey()}")
        }
    }

    private fun <T> encryptAndSave(prefs: MutablePreferences, prefType: PrefDefinition<T>, value: T) {
        val plainData = prefType.serialize(value)
        // No associated data is used, so decryptAndGet must also pass null for decryption to
        // succeed.
        val cipherData = aead.encrypt(plainData, null)
        // The key holds a String, so the ciphertext bytes are stored as Base64 text.
        prefs[prefType.getKey()] = cipherData.toBase64()
    }

    /**
     * Clears all values from the DataStore
     * @param storageName
     */
    suspend fun clear(storageName: String) {
        withContext(Dispatchers.IO) {
            get(storageName).edit { prefs ->
                prefs.clear()
            }
            Timber.tag("StoreHolder").d("DataStore clear=$storageName")
        }
    }

    @Throws(InterruptedException::class)
    fun clearBlocking(storageName: String) {
        // Blocks the calling thread until the cleared store has been written.
        runBlocking {
            clear(storageName)
        }
    }

    suspend fun <T> remove(storageName: String, prefType: PrefDefinition<T>) {
        withContext(Dispatchers.IO) {
            get(storageName).edit { prefs ->
                prefs.remove(prefType.getKey())
            }
            Timber.tag("StoreHolder").d("DataStore=$storageName, remove key=${prefType.getKey()}")
        }
    }
}
