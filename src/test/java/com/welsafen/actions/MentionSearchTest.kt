/*
 * Checks the user search for mentions against StandInServer. After a reset and a login as alice,
 * searching "bo" must return only Bob Baker with his email. An empty query to getUsers must return
 * two users.
 */
package com.welsafen.actions

import android.app.Application
import com.welsafen.comments.api.CommentsApi
import com.welsafen.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mention search of workflow comments: users of the domain found by what is typed after "@". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MentionSearchTest {

    @Test
    fun typedNameFindsDomainUsers() = runBlocking {
        StandInServer.start().reset()
        StandInLogin.asUser("alice", "alice-pass")

        // getOrThrow makes a failed call fail the test instead of yielding a value.
        val found = CommentsApi().getUserSuggestions("bo").getOrThrow()

        assertEquals(listOf("Bob Baker" to "bob@acme.example"), found.map { it.fullName to it.email })
        assertEquals(2, CommentsApi().getUsers("").getOrThrow().results.size)
    }
}
