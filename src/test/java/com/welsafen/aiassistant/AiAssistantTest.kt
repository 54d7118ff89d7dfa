// The class under test is internal to the app module; the test reaches it as the app code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welsafen.aiassistant

import android.app.Application
import android.os.Looper
import aiassistant.aiSummaryApiModule
import app.chat.ChatMessage
import app.chat.DocumentFileInfo
import app.di4.aiAssistantModule
import com.welsafen.featureflag.DocumentsFlag
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.FakeAndroidKeyStore
import com.welsafen.prefs.koin.getPrefsModule
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.standin.LlmArea
import com.welsafen.standin.StandInServer
import com.welsafen.standin.signInAcme
import com.welsafen.user.User
import com.welsafen.user.UserManager
import feedback.NegativeFeedbackReason
import feedback2.FeedbackRating
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usermanager.userManagerModule

/** J19: the AI assistant's gate, the summary of a stored file and the feedback on it, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiAssistantTest {
    private val server = StandInServer.start().also { it.reset() }
    private val acme = server.store().domain("acme")
    private val welcome = acme.find("/Shared/Welcome.txt")

    @Before
    fun signIn() = runBlocking {
        signInAcme("alice")
        FakeAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        startKoin { modules(getPrefsModule(app), userManagerModule, aiSummaryApiModule, aiAssistantModule, org.koin.dsl.module {
            single<Application> { app }
            factory<app.migration2.Migration> { NoLegacyPrefs() }
        }) }
        GlobalContext.get().get<UserManager>().login(User(acme.user("alice").uid, "alice", "acme", acme.workgroupId))
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun gateNeedsBothFlagsAndAnExtractableFile() = runBlocking {
        val validator = GlobalContext.get().get<AiValidator>()
        val entry = welcome.current().entryId
        assertFalse(validator.canShowAiAssistant(entry, "txt"))
        val prefs = GlobalContext.get().get<CurrentUserPrefsManager>()
        prefs.set(DocumentsFlag.PreviewGptChatWithFileFeatureEnabled, true)
        prefs.set(GeneralFlag.DocumentAiFeatureEnabled, true)
        assertTrue(validator.canShowAiAssistant(entry, "txt"))
        assertTrue(validator.isAiEnabled(entry))
        assertFalse(validator.canShowAiAssistant(entry, "png"))
    }

    @Test
    fun summarisesTheFileAndSendsNegativeFeedback() {
        val vm = GlobalContext.get().get<AiAssistantViewModel> { parametersOf(DocumentFileInfo(welcome.id, welcome.current().entryId, welcome.name)) }
        vm.summarizeFile()
        val firstLine = String(welcome.current().bytes).lines().first()
        waitFor { (vm.aiAssistantResponses().value?.last() as? ChatMessage.AiResponse)?.text != null }
        val answer = vm.aiAssistantResponses().value!!.last() as ChatMessage.AiResponse
        assertTrue(answer.text, answer.text!!.contains(firstLine))

        val reasons = NegativeFeedbackReason.negativeFeedbackReasons().onEach { it.checked = it.reasonType == feedback2.FeedbackReason.INACCURATE }
        vm.sendFeedback(FeedbackRating.THUMBS_DOWN, answer.id, reasons, "wrong")
        waitFor { LlmArea.feedback(acme).isNotEmpty() }
        val sent = LlmArea.feedback(acme).single()
        val feedback = sent["feedback"] as Map<*, *>
        assertEquals("THUMBS_DOWN", feedback["response"])
        assertEquals(mapOf("notHelpful" to false, "inaccurate" to true, "harmful" to false), feedback["extended_attributes"])
        assertEquals(welcome.current().entryId, ((sent["context"] as Map<*, *>)["subjects"] as List<*>).map { (it as Map<*, *>)["id"] }.single())
    }
}
