// The class under test is internal to the app module; the test reaches it as the app code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welsafen.aiassistant

import android.app.Application
import aiassistant.aiSummaryApiModule
import app.di4.aiAssistantModule
import com.welsafen.featureflag.DocumentsFlag
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.FakeAndroidKeyStore
import com.welsafen.prefs.koin.getPrefsModule
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.standin.StandInServer
import com.welsafen.standin.signInAcme
import com.welsafen.user.User
import com.welsafen.user.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import usermanager.userManagerModule

/** The AI assistant's gate: both feature flags and a file type the server can extract. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiAssistantTest {
    /**
     * Each instance resets the server as it is built, so every test reads acme and Welcome.txt
     * from the state the reset leaves.
     */
    private val server = StandInServer.start().also { it.reset() }
    private val acme = server.store().domain("acme")
    /**
     * This .txt file is already in the store after the reset; its current entry id is what the
     * validator is asked about.
     */
    private val welcome = acme.find("/Shared/Welcome.txt")

    @Before
    fun signIn() = runBlocking {
        signInAcme("alice")
        FakeAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        // Only the listed modules are started. The inline module binds the Application and
        // NoLegacyPrefs, whose shouldMigrate returns false.
        startKoin { modules(getPrefsModule(app), userManagerModule, aiSummaryApiModule, aiAssistantModule, org.koin.dsl.module {
            single<Application> { app }
            factory<app.migration2.Migration> { NoLegacyPrefs() }
        }) }
        // The user manager is logged in with alice's uid, name, domain and workgroup, all read
        // from the store.
        GlobalContext.get().get<UserManager>().login(User(acme.user("alice").uid, "alice", "acme", acme.workgroupId))
    }

    @After
    fun tearDown() {
        // Koin's global context is stopped after each test, because startKoin throws when a
        // context is already started.
        stopKoin()
    }

    @Test
    fun gateNeedsBothFlagsAndAnExtractableFile() = runBlocking {
        val validator = GlobalContext.get().get<AiValidator>()
        val entry = welcome.current().entryId
        // With neither flag set, even a txt file is refused.
        assertFalse(validator.canShowAiAssistant(entry, "txt"))
        val prefs = GlobalContext.get().get<CurrentUserPrefsManager>()
        prefs.set(DocumentsFlag.PreviewGptChatWithFileFeatureEnabled, true)
        prefs.set(GeneralFlag.DocumentAiFeatureEnabled, true)
        // With both flags on, the txt file passes, and isAiEnabled agrees for the same entry.
        assertTrue(validator.canShowAiAssistant(entry, "txt"))
        assertTrue(validator.isAiEnabled(entry))
        // The flags are still on, so the png's refusal comes from the file type alone.
        assertFalse(validator.canShowAiAssistant(entry, "png"))
    }

}
