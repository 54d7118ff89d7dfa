// The class under test is internal to the app module; the test reaches it as the app code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welsafen.adminaccessapi

import adminaccess.model.User
import android.app.Application
import com.welsafen.standin.AdminArea
import com.welsafen.standin.StandInServer
import com.welsafen.standin.signInAcme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import types.SortDirection
import types.UserType

/** J5: the admin's user list, add, retype, rename and delete, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminUsersApiTest {
    private val server = StandInServer.start().also { it.reset() }
    private val acme = server.store().domain("acme")

    private fun signIn(user: String): AdminAccessUsersApi {
        signInAcme(user)
        return AdminAccessUsersApi()
    }

    @Test
    fun listSearchAddRetypeRenameDelete() = runBlocking {
        val api = signIn("alice")
        assertEquals(listOf("bob", "alice"), api.getAllUsers(0, 20, sortDirectionType = SortDirection.DESCENDING).getOrThrow().users.map { it.userName })
        assertEquals(listOf("bob"), api.getAllUsers(0, 20, searchQuery = "baker").getOrThrow().users.map { it.userName })

        api.addUser(User.createUser(UserType.STANDARD, "Carol", "Cole", "carol@acme.example", "carol", null, null, null, null)).getOrThrow()
        val carol = api.getAllUsers(0, 20, userType = UserType.STANDARD, searchQuery = "carol").getOrThrow().users.single()
        assertEquals(1, AdminArea.account(acme, "carol").invitations)

        api.changeUserType(carol.id, UserType.POWER.toTypeName(), null).getOrThrow()
        api.changeUserName(carol.id, "carolc").getOrThrow()
        assertEquals("user" to "carolc", api.getUser(carol.id).getOrThrow().let { it.typeName to it.userName })
        api.deleteUser(listOf(carol)).getOrThrow()
        assertEquals(2, api.getAllUsers(0, 20).getOrThrow().count)
    }

    @Test
    fun onlyAdminsManageUsers() = runBlocking {
        assertTrue(signIn("bob").getAllUsers(0, 20).isFailure)
    }
}
