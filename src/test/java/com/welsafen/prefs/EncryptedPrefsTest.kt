/*
 * Checks three things about the prefs store. A value set for one user reads back for that user.
 * Another user of the same domain reads an empty string. The value appears as plain text in no
 * file under the app's files directory. The keystore provider is installed before Koin starts, so
 * the prefs module finds an AndroidKeyStore provider.
 */
package com.welsafen.prefs

import android.app.Application
import com.welsafen.prefs.koin.getPrefsModule
import com.welsafen.prefs.manager.UserPrefsStore
import com.welsafen.user.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** User preferences are kept per user in DataStore files, encrypted with Tink. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedPrefsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storesEncryptedPerUser() = runBlocking {
        FakeAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        startKoin { modules(getPrefsModule(app)) }
        val store = GlobalContext.get().get<UserPrefsStore>()
        val alice = User(1001, "alice", "acme", "w1")
        store.set(alice, UserPrefs.FullName, "Alice Adams")
        assertEquals("Alice Adams", store.get(alice, UserPrefs.FullName))
        // A key never set for this user reads back as an empty string, not null.
        assertEquals("", store.get(User(1002, "bob", "acme", "w1"), UserPrefs.FullName))
        // ISO-8859-1 maps every byte to one char, so any file's bytes become a string in which a
        // plain-text value would show up.
        val onDisk = app.filesDir.walk().filter { it.isFile }.map { String(it.readBytes(), Charsets.ISO_8859_1) }.joinToString()
        assertFalse(onDisk.contains("Alice Adams"))
    }
}
