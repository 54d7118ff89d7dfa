/*
 * Defines the contract for tracking logged-in users, the current and last user, and a Koin scope
 * tied to the current user, with login and logout events published on a shared flow. The default
 * methods are built only on users(), current() and logout().
 */
package com.welsafen.user

import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.scope.Scope

interface UserManager {
    val state: SharedFlow<LoginState>
    val currentUserKoinScope: Scope?

    suspend fun isLogged(user: User2): Boolean {
        // Matching relies on how User2 defines equals.
        return users().any { it == user }
    }

    suspend fun isAnyUserLoggedIn(): Boolean {
        return current() != null
    }

    suspend fun login(user: User2)

    suspend fun logout(user: User2)

    suspend fun logoutCurrent() {
        // With no current user this returns without calling logout.
        val user = current() ?: return
        logout(user)
    }

    suspend fun users(): List<User2>

    suspend fun current(): User2?

    suspend fun last(): User2?

    suspend fun removeLast()

    suspend fun setLast(user: User2)

    suspend fun addOrUpdateLinkedDomains(user: User2)

    suspend fun clear(user: User2)

    suspend fun remove(user: User2)

    suspend fun wipe(user: User2)

    suspend fun getBy(name: String, domain: String): User2? {
        // Both name and domain must match. The first match in users() order is returned, or null
        // if there is none.
        return users().find { it.name == name && it.domain == domain }
    }

    suspend fun getById(id: Long, workgroupId: String): User2? {
        // The same id in a different workgroup does not match.
        return users().find { it.uid == id && it.workgroupId == workgroupId }
    }

    sealed class LoginState {
        data class Login(val freshLogin: Boolean) : LoginState()
        object Logout : LoginState()
    }
}
