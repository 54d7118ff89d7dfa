package com.welsafen.mobile.login.repo

import android.app.Application
import app.core.ClientInfoHolder
import com.welsafen.core.http.ClientInfo
import com.welsafen.listing.NodeKey
import com.welsafen.listing.fsi.api.FilterType
import com.welsafen.listing.fsi.api.FsiApi
import com.welsafen.listing.fsi.api.SortBy
import com.welsafen.listing.fsi.api.SortOrder
import com.welsafen.mobile.R
import com.welsafen.mobile.api.retrofit.DomainInfoServiceProvider
import com.welsafen.mobile.api.retrofit.OAuthServiceProvider
import com.welsafen.mobile.api.retrofit.PasswordResetServiceProvider
import com.welsafen.mobile.api.services.ErrorFactory
import com.welsafen.mobile.common.NetworkStatusChecker
import com.welsafen.standin.StandInServer
import kotlinx.coroutines.runBlocking
import loginresult.AuthResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.Observable
import rx.observers.TestSubscriber
import tfa.TfaException
import java.net.HttpURLConnection
import java.net.URL

/** Issue 4 and the login jobs' server calls: the app's LoginRepository and FsiApi on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginStandInTest {

    private val server = StandInServer.start()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val acme = URL("https://acme.welsafen.com")
    private val repo get() = LoginRepository(app, app.resources, OAuthServiceProvider.getInstance(), EmailVerificationChecker())

    private fun <T> run(call: Observable<T>) = TestSubscriber<T>().also { call.subscribe(it); it.awaitTerminalEvent() }

    @Test
    fun aliceLogsInToAcmeAndListsTheRoot() = runBlocking {
        val login = run(repo.login(acme, "alice", "alice-pass"))
        login.assertNoErrors()
        val token = login.onNextEvents[0].accessToken.accessToken
        ClientInfoHolder.init(ClientInfo({ "acme.welsafen.com" }, { token }, { "test" }, { "test" }, { null }, { "session" }, { false }))

        val root = FsiApi().getFolder(NodeKey.NodePath("/"), 100, 0, SortBy.NAME, SortOrder.ASC, FilterType.ALL).getOrThrow()
        assertEquals(listOf("Private", "Shared"), root.directChildFiles.map { it.name }.sorted())
    }

    @Test
    fun aWrongPasswordGivesTheCredentialsMessage() {
        val login = run(repo.login(acme, "alice", "wrong"))
        assertEquals(app.getString(R.string.verify_credentials_msg), login.onErrorEvents.single().message)
    }

    /** Job 3: an e-mail finds the domain that knows it. */
    @Test
    fun anEmailFindsItsDomain() {
        val found = run(DomainRepository(app, app.resources, DomainInfoServiceProvider.getInstance(), NetworkStatusChecker(app)).fetchDomainsForEmail("bob@acme.example"))
        assertEquals(listOf("acme"), found.onNextEvents.single().map { it.name })
    }

    /** Job 5: TFA_REQUIRED holds the login until the two-factor page took the code. */
    @Test
    fun twoFactorLoginFinishesAfterThePage() {
        val bob = server.store().domain("acme").user("bob")
        bob.tfaCode = "424242"
        try {
            val tfa = run(repo.login(acme, "bob", "bob-pass")).onErrorEvents.single() as TfaException
            val page = URL("$acme/tslv").openConnection() as HttpURLConnection
            page.instanceFollowRedirects = false
            page.doOutput = true
            page.outputStream.write("authCode=${tfa.oAuthCode.authCode}&code=424242".toByteArray())
            assertTrue(page.getHeaderField("Location").endsWith("#SUCCESS"))
            run(repo.login(tfa.baseUrl, tfa.oAuthCode)).assertNoErrors()
        } finally {
            bob.tfaCode = null
        }
    }

    /** Job 6: the reminder goes to the user's address; an unknown user is an error. */
    @Test
    fun forgotPasswordMailsTheReminder() {
        val reminders = ReminderEmailRepository(PasswordResetServiceProvider.getInstance(), ErrorFactory(app.resources), NetworkStatusChecker(app))
        run(reminders.generateReminderEmail(acme.toString(), "alice")).assertNoErrors()
        assertTrue(server.store().domain("acme").mails.contains("password-reset alice@acme.example"))
        assertEquals(1, run(reminders.generateReminderEmail(acme.toString(), "nobody")).onErrorEvents.size)
    }
}
