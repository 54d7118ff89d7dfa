/*
 * Checks that device preferences stored under an earlier version's keys are migrated when the app
 * starts. UpgradedApp seeds the "device" DataStore with an encrypted empty user list and an
 * encrypted device id under the old keys, then runs the normal start. The test logs alice in and
 * expects the server to have seen only the old device id. It also expects the old id key to be
 * gone from the store.
 */
package com.welsafen.migration

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.text.toBase64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.welsafen.mobile.login.ui.activity.StartTest
import com.welsafen.prefs.FakeAndroidKeyStore
import com.welsafen.prefs.manager.DataStoreHolder
import com.welsafen.standin.Launcher
import com.welsafen.standin.StandInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device preferences an earlier version stored under its old keys are migrated at start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PrefsMigrationTest.UpgradedApp::class)
class PrefsMigrationTest {

    /** The app started over what an earlier version left: its device id and user list under their old keys. */
    class UpgradedApp : StartTest.App() {
        /**
         * Seeding must finish before super.onCreate starts the app.
         */
        override fun onCreate() {
            // AndroidKeysetManager with a master key URI needs the Android Keystore, which
            // Robolectric does not have, so a fake one is installed first.
            FakeAndroidKeyStore.install()
            // Registers the AEAD key managers, which must happen before the AES256_GCM template is
            // fetched and its keyset is used.
            AeadConfig.register()
            // The keyset is kept in the master_keyset shared preferences under
            // master_key_preference and wrapped by master_key. Values encrypted here decrypt only
            // with that same keyset.
            val aead = AndroidKeysetManager.Builder()
                .withSharedPref(this, "master_keyset", "master_key_preference")
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withMasterKeyUri("android-keystore://master_key")
                .build().keysetHandle.getPrimitive(Aead::class.java)
            runBlocking {
                val job = Job()
                PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { preferencesDataStoreFile("device") }.edit {
                    // Each value is encrypted with no associated data and then Base64-encoded;
                    // "[]" is an empty user list.
                    it[stringPreferencesKey(OLD_USER_LIST)] = aead.encrypt("[]".toByteArray(), null).toBase64()
                    it[stringPreferencesKey(OLD_UUID)] = aead.encrypt(OLD_DEVICE_ID.toByteArray(), null).toBase64()
                }
                // Cancelling the scope's Job closes this DataStore. DataStore allows only one
                // active instance per file, and the app opens the same "device" file next.
                job.cancelAndJoin()
            }
            super.onCreate()
        }
    }

    @Test
    fun oldDeviceIdIsKeptAfterTheUpgrade() {
        Launcher.logInAsAlice()
        // the login tells the server the device id the earlier version kept
        val acme = StandInServer.start().store().domain("acme")
        // distinct collapses repeated logins, so the list equals the old id alone only if every
        // login sent it.
        assertEquals(listOf(OLD_DEVICE_ID), acme.logins.values.map { it.deviceId }.distinct())
        val device = runBlocking { KoinJavaComponent.get<DataStoreHolder>(DataStoreHolder::class.java).get("device").data.first() }
        // After the migration, the old key must be gone from the store.
        assertFalse(device.contains(stringPreferencesKey(OLD_UUID)))
    }

    private companion object {
        /**
         * Keys used by an earlier version; "\$" stops Kotlin from reading $ as a string template.
         */
        const val OLD_USER_LIST = "com.welsafen.prefs.DevicePrefs_jh.a\$l"
        const val OLD_UUID = "com.welsafen.prefs.DevicePrefs_jh.a\$k"
        const val OLD_DEVICE_ID = "device-of-an-earlier-version"
    }
}
