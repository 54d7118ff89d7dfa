/*
 * Builds a Koin module around one Tink AEAD primitive whose keyset is protected by the Android
 * Keystore. Two preference stacks share that primitive: per-user storage feeding current-user and
 * legacy managers, and device storage feeding a device manager and its legacy wrapper. Key setup
 * runs as soon as the module is created, while each single is built on its first get.
 */
@file:JvmName("PrefsKoinModule")

package com.welsafen.prefs.koin

import android.content.Context
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.prefs.manager.CurrentUserPrefsManagerImpl
import com.welsafen.prefs.manager.DataStoreHolder
import com.welsafen.prefs.manager.DataStoreHolder2
import com.welsafen.prefs.manager.DevicePrefs2
import com.welsafen.prefs.manager.DevicePrefsManager
import com.welsafen.prefs.manager.EncryptedDataStoreHolder
import com.welsafen.prefs.manager.UserDataStoreHolder
import com.welsafen.prefs.manager.UserPrefsManager
import com.welsafen.prefs.manager.UserPrefsStore
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.welsafen.prefs.manager.legacy.LegacyDevicePrefs
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsImpl
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The keyset manager wraps the stored keyset with the Keystore master key found at this URI.
 */
private const val MASTER_KEY_URI = "android-keystore://master_key"

fun getPrefsModule(context: Context) = module {

    // Registers Tink's AEAD key types, which must happen before the keyset is built and the
    // primitive obtained.
    AeadConfig.register()

    // Loads the keyset from the named shared preferences, or generates an AES-256-GCM keyset there
    // when none exists.
    val keysetHandle = AndroidKeysetManager.Builder()
        .withSharedPref(context, "master_keyset", "master_key_preference")
        .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
        .withMasterKeyUri(MASTER_KEY_URI)
        .build()
        .keysetHandle

    // This one aead instance goes to both data store holders below.
    val aead = keysetHandle.getPrimitive(Aead::class.java)

    single<DataStoreHolder2> { UserDataStoreHolder(context, aead) }
    single<UserPrefsStore> { UserPrefsManager(get<DataStoreHolder2>()) }
    // The legacy and current-user managers resolve the same UserPrefsStore singleton, so they read
    // and write the same data.
    single<LegacyUserPrefsManager2> { LegacyUserPrefsManager(get<UserPrefsStore>()) }
    single<CurrentUserPrefsManager> { CurrentUserPrefsManagerImpl(get<UserPrefsStore>()) }
    single<LegacyCurrentUserPrefs> { LegacyUserPrefsImpl(get<CurrentUserPrefsManager>()) }

    single<DataStoreHolder> { EncryptedDataStoreHolder(context, aead) }
    // bind also registers this instance under DevicePrefs2, which the legacy wrapper below
    // resolves.
    single { DevicePrefsManager(get<DataStoreHolder>()) } bind DevicePrefs2::class
    // Fully qualified because this legacy type shares its simple name with the imported
    // DevicePrefsManager.
    single<com.welsafen.prefs.manager.legacy.DevicePrefsManager> { LegacyDevicePrefs(get<DevicePrefs2>()) }
}
