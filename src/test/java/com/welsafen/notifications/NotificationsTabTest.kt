package com.welsafen.notifications

import android.app.Application
import app.core.ClientInfoHolder
import app.dispatch.DefaultDispatchers
import app.dispatch.DispatcherProvider
import app.notification.NotificationState
import app.notifications4.Notification2
import app.notifications4.toNotification
import org.robolectric.RuntimeEnvironment
import com.welsafen.core.http.ClientInfo
import com.welsafen.notifications.api.getModule
import com.welsafen.notifications.badge.NotificationsBadgeController
import app.notification.BadgeController
import app.notifications.di.notificationsModule
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.welsafen.notifications.api.usecases.FetchUserNotificationsUseCase
import com.welsafen.notifications.api.usecases.UpdateUserNotificationsUseCase
import com.welsafen.notifications.api.usecases.UserNotificationsEvent.FetchEvent
import com.welsafen.notifications.api.usecases.UserNotificationsEvent.UpdateEvent
import com.welsafen.sng.notifications.api.usecases.FetchSecureAndGovernNotificationsUseCase
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.UpdateResult
import com.welsafen.sng.notifications.api.usecases.UpdateSecureAndGovernNotificationsUseCase
import com.welsafen.standin.StandInServer
import com.welsafen.user.ClientResolver
import com.welsafen.standin.SyncArea
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import notifications.NotificationFactory
import notifications.api.models.NotificationType
import notifications.api.models.ShareEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** J11: the Notifications tab's user notifications, read and marked read on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTabTest {
    private val server = StandInServer.start().also { it.reset() }
    private val acme = server.store().domain("acme")

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun signIn(token: String) {
        ClientInfoHolder.init(ClientInfo({ "acme.welsafen.com" }, { token }, { "test" }, { "1" }, sessionId = { "s" }, isDebug = { false }))
        startKoin {
            modules(getModule(), com.welsafen.sng.notifications.api.module, notificationsModule, module {
                single<DispatcherProvider> { DefaultDispatchers() }
                // As the app module does for no given user: the shared ClientInfoHolder value.
                factory { ClientResolver { ClientInfoHolder.clientInfo } }
            })
        }
    }

    private fun post(path: String, auth: String?, form: String): String {
        val c = URL("https://acme.welsafen.com$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        auth?.let { c.setRequestProperty("Authorization", it) }
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    private fun login(user: String, password: String): String {
        val basic = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
        val code = Regex("\"auth_code\":\"(\\w+)\"").find(post("/oauth/1.0/authenticate", basic, "device_id=d1"))!!.groupValues[1]
        return Regex("\"access_token\":\"(\\w+)\"").find(post("/oauth/1.0/token", null, "auth_code=$code"))!!.groupValues[1]
    }

    @Test
    fun listsNewestFirstAndMarksAllRead() = runBlocking {
        SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Welcome.txt", "Looks good")
        SyncArea.notify(acme, "alice", "COMMENT_MENTIONED", "bob", "/Shared/Projects/plan.txt", "@alice see this")
        signIn(login("alice", "alice-pass"))

        val page = GlobalContext.get().get<FetchUserNotificationsUseCase>().fetch(20)!!
        assertEquals(2, page.unseenCount)
        val newest = page.notifications.first()
        assertEquals(NotificationType.COMMENT_MENTIONED, newest.type)
        assertEquals("plan.txt", (newest.data as ShareEvent.FileComment).file.name)
        assertEquals("bob", newest.author!!.userName)
        val rows = page.notifications.map { it.toNotification("Alice") }
        assertTrue(rows[0] is Notification2.ContentNotification.MentionNotification)
        assertTrue(rows[1] is Notification2.ContentNotification.CommentNotification)

        val events = GlobalContext.get().get<UpdateUserNotificationsUseCase>()
            .updateAllFrom(newest.id, NotificationState.READ).toList()
        assertEquals(UpdateEvent.UpdateSucceeded, events.last())
        assertEquals(listOf("READ", "READ"), SyncArea.state(acme).notifications["alice"]!!.map { it["state"] })
    }

    @Test
    fun listsSecureAndGovernIssuesAndMarksOneRead() = runBlocking {
        val issue = SyncArea.sngIssue(acme, "alice", "PUBLIC_LINK", "/Shared/Welcome.txt")
        signIn(login("alice", "alice-pass"))

        val page = GlobalContext.get().get<FetchSecureAndGovernNotificationsUseCase>().fetch(20, 0)!!
        assertEquals(1, page.unseenCount)
        assertEquals("/Shared/Welcome.txt", page.notifications.single().issueData.path)
        val context = RuntimeEnvironment.getApplication()
        val row = page.notifications.single().toNotification(NotificationFactory(context)) as Notification2.SecureMessageNotification
        assertEquals(context.getString(StringResourceIds.created_issue_detection_single_header), row.message.title(context))

        val events = GlobalContext.get().get<UpdateSecureAndGovernNotificationsUseCase>()
            .update(issue["id"] as Long, NotificationState.READ).toList()
        assertEquals(UpdateResult.UpdateSuccess, events.last())
        assertEquals("READ", issue["state"])
    }

    @Test
    fun badgeCountsUnseenOfBothSources() {
        SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Welcome.txt", "Hi")
        SyncArea.sngIssue(acme, "alice", "OPEN_ACCESS", "/Shared/Projects")
        signIn(login("alice", "alice-pass"))
        val badge = GlobalContext.get().get<NotificationsBadgeController>()
        val counts = mutableListOf<Pair<Int, Int>>()
        badge.callback = object : BadgeController.BadgeCallback {
            override fun updateBadge(itemId: Int, count: Int) { counts += itemId to count }
        }
        badge.refreshBadge()
        for (i in 0 until 100) {
            if (counts.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(ViewIds.menu_notifications to 2), counts)
    }

    @Test
    fun failedFetchGivesNullAndFailedEvent() = runBlocking {
        signIn("not-a-token")
        val useCase = GlobalContext.get().get<FetchUserNotificationsUseCase>()
        assertNull(useCase.fetch(20))
        assertEquals(listOf(FetchEvent.FetchLoading, FetchEvent.FetchFailed), useCase.fetchFlow(20).toList())
    }
}
