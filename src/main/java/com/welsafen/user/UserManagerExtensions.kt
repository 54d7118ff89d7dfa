/*
 * Extension functions that answer questions about a UserManager's stored users: whether any exist,
 * the current and last user, workgroup URLs and names, linked users and account summaries. Most
 * per-user values are read through provide(), the prefs manager taken from ServiceLocator. The
 * UserSessionStore wrappers at the end run each suspend function under runBlocking, so
 * non-coroutine callers get the same results synchronously.
 */
package com.welsafen.user

import account.Account
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.prefs.UserPrefs
import app.terms.model.UserPrefsFacade
import kotlinx.coroutines.runBlocking
import app.text.empty


suspend fun UserManager.isAnyUser(): Boolean {
    return users().isNotEmpty()
}

/**
 * Returns null, without calling setLast, when there is no current user, and Unit after saving it.
 */
suspend fun UserManager.setCurrentAsLast(): Unit? {
    val user = current() ?: return null
    setLast(user)
    return Unit
}

suspend fun UserManager.workgroupAccessUrls(): List<String> = users()
    .map { user ->
        if (provide().get(user, UserPrefs.WorkgroupAccessUrl).isEmpty()) provide().get(user, UserPrefs.Domain)
        else provide().get(user, UserPrefs.WorkgroupAccessUrl)
    }
    .filter { it.length > 0 }
    .map { it.replace("https://", String.empty()) }
    .distinct()
    .toList()

/**
 * The pair list is filtered and deduplicated before toMap, so one name with two domains keeps the
 * later one: ("Sales","x") then ("Sales","y") gives Sales to y.
 */
suspend fun UserManager.getWorkgroupNames(): Map<String, String> = users()
    .flatMap { user ->
        listOf(
            provide().get(user, UserPrefs.WorkgroupName)
                    to
                    provide().get(user, UserPrefs.Domain)
        )
    }
    .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
    .distinct()
    .toMap()

/**
 * Builds the same map as getWorkgroupNames.
 */
suspend fun UserManager.workgroupNames(): Map<String, String> =
    users()
        .flatMap { user ->
            listOf(
                provide().get(user, UserPrefs.WorkgroupName)
                        to
                        provide().get(user, UserPrefs.Domain)
            )
        }
        .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
        .distinct()
        .toMap()

/**
 * False when there is no current user; otherwise both name and domain must match.
 */
private suspend fun UserManager.isCurrentUser(username: String, domain: String): Boolean {
    val currentUser = current()
    return currentUser != null && username == currentUser.name && domain == currentUser.domain
}

/**
 * With no users, login is never called and the result is false.
 */
suspend fun UserManager.loginToFirstUser(): Boolean {
    val first = users().firstOrNull()
    return if (first != null) {
        login(first)
        true
    } else false
}

suspend fun UserManager.userLinkedDomains(user: User2) =
    users().filter { it != user }
        .filter {
            // Keeps the user's children, its parent, and siblings with the same parent; the null
            // check stops two parentless users from matching as siblings.
            it.parentUser == user.toStringId()
                    || (it.parentUser != null && it.parentUser == user.parentUser)
                    || (it.toStringId() == user.parentUser)
        }

/**
 * Reads the service locator on every call.
 */
private fun provide() = ServiceLocator.legacyUserPrefsManager

suspend fun UserManager.loggedAccounts(): ArrayList<Account> {
    return users()
        .map { user ->
            val fullName = provide().get(user, UserPrefs.FullName)
            val email = provide().get(user, UserPrefs.Email)
            val avatarUrl = provide().get(user, UserPrefs.AvatarUrl)
            val username = user.name
            val domain = user.domain
            val baseAppDomain = UserPrefsFacade.getDomainDisplayName(user, String.empty())
            // Calls current() once per user to set the flag.
            val isCurrent = isCurrentUser(user.name, user.domain)
            Account(
                fullName,
                email,
                avatarUrl,
                username,
                domain,
                baseAppDomain,
                isCurrent
            )
        }
        .toList()
        .toCollection(ArrayList())
}

/**
 * runBlocking blocks the calling thread until the suspend call returns.
 */
@Suppress("BlockingMethodInNonBlockingContext")
fun UserSessionStore.isAnyUser() = runBlocking { userManager.isAnyUser() }

@Suppress("BlockingMethodInNonBlockingContext")
fun UserSessionStore.setCurrentAsLast() = runBlocking { userManager.setCurrentAsLast() }

@Suppress("BlockingMethodInNonBlockingContext")
fun UserSessionStore.loginToFirstUser() = runBlocking { userManager.loginToFirstUser() }

@Suppress("BlockingMethodInNonBlockingContext")
fun UserSessionStore.userLinkedDomains(user: User2) = runBlocking { userManager.userLinkedDomains(user) }

@Suppress("BlockingMethodInNonBlockingContext")
fun UserSessionStore.getWorkgroupNames() = runBlocking { userManager.getWorkgroupNames() }

@Suppress("BlockingMethodInNonBlockingContext")
fun UserSessionStore.loggedAccounts() = runBlocking { userManager.loggedAccounts() }

@Suppress("BlockingMethodInNonBlockingContext")
fun UserSessionStore.workgroupNames() = runBlocking { userManager.workgroupNames() }

@Suppress("BlockingMethodInNonBlockingContext")
fun UserSessionStore.workgroupAccessUrls() = runBlocking { userManager.workgroupAccessUrls() }
