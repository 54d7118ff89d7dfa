/*
 * Runs one comment notification end to end inside runBlocking. The server's sync area gets a
 * notification for alice, alice is signed in, and Koin is started with a factory for
 * UpdateUserNotificationsUseCase and a single DispatcherProvider. The fetched page is then mapped
 * to app notifications as the tab shows them. Marking the only item read is checked twice: through
 * the success callback and in the server's stored state.
 */
package com.welsafen.notifications

import android.app.Application
import app.dispatch.DefaultDispatchers
import app.dispatch.DispatcherProvider
import app.notifications4.Notification2
import app.notifications4.toNotification
import com.welsafen.notifications.api.usecases.FetchUserNotificationsUseCase
import com.welsafen.notifications.api.usecases.UpdateUserNotificationsUseCase
import com.welsafen.notifications.usecase.UpdateNotificationsUseCase
import com.welsafen.standin.StandInServer
import com.welsafen.standin.SyncArea
import com.welsafen.standin.signInAcme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Notifications tab: it lists the user's notifications from the service, and opening one marks it read there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTabTest {

    /**
     * stopKoin releases the global Koin context. startKoin throws if a context is already running,
     * so each test must start from a stopped one.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun listsCommentNotificationAndMarksItRead() = runBlocking {
        val server = StandInServer.start()
        // Clearing the server first leaves only the notification added next, which single() below
        // relies on.
        server.reset()
        val acme = server.store().domain("acme")
        SyncArea.notify(acme, "alice", "COMMENT_ADDED", "bob", "/Shared/Plan.txt", "Looks good")
        signInAcme("alice")
        startKoin { modules(module { factory { UpdateUserNotificationsUseCase(get<DispatcherProvider>()) }; single<DispatcherProvider> { DefaultDispatchers() } }) }

        // what the tab's paging source loads and shows
        val shown = FetchUserNotificationsUseCase(DefaultDispatchers()).fetch(20)!!.notifications.map { it.toNotification("Alice") }
        // single() fails on zero or several notifications, and the cast fails if the mapping
        // yields another kind.
        val comment = shown.single() as Notification2.ContentNotification.CommentNotification
        // The path /Shared/Plan.txt given to notify is split into the name Plan.txt and the parent
        // /Shared.
        assertEquals("Plan.txt", comment.data.file.name)
        assertEquals("/Shared", comment.data.file.parentPath)

        // opening it: the view model marks it read through the use case
        var read = false
        // The assertion just after requires onSuccess to have run by the time this call returns.
        UpdateNotificationsUseCase().markNotificationAsRead(comment, onSuccess = { read = true }, onFailure = {})
        assertTrue(read)
        // The server keeps alice's notifications as maps, and the one entry's state field must now
        // read READ.
        assertEquals("READ", SyncArea.state(acme).notifications.getValue("alice").single()["state"])
    }
}
