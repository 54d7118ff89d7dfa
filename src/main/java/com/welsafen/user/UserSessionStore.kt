/*
 * Lets code outside coroutines use a UserManager: each default method runs the matching suspending
 * call in runBlocking and returns its result, so implementers only supply userManager.
 */
package com.welsafen.user

import kotlinx.coroutines.runBlocking

// Blocking wrappers around the suspending UserManager calls.
interface UserSessionStore {
    /**
     * The only abstract member; every wrapper below delegates to it.
     */
    val userManager: UserManager

    /**
     * runBlocking holds the calling thread until the call finishes, so calling these from a thread
     * that must stay responsive stalls it.
     */
    fun getById(id: Long, workgroupId: String): User? = runBlocking { userManager.getById(id, workgroupId) }
    fun current(): User? = runBlocking { userManager.current() }
    fun last(): User? = runBlocking { userManager.last() }
    fun removeLast() = runBlocking { userManager.removeLast() }
    fun logoutCurrent() = runBlocking { userManager.logoutCurrent() }
    fun getBy(name: String, domain: String): User? = runBlocking { userManager.getBy(name, domain) }
    fun users(): List<User> = runBlocking { userManager.users() }
    fun login(user: User) = runBlocking { userManager.login(user) }
    fun addOrUpdateLinkedDomains(user: User) = runBlocking { userManager.addOrUpdateLinkedDomains(user) }
    fun logout(user: User) = runBlocking { userManager.logout(user) }
    fun remove(user: User) = runBlocking { userManager.remove(user) }
    /**
     * The annotation lets Java callers catch the InterruptedException that runBlocking throws when
     * the waiting thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun clear(user: User) = runBlocking { userManager.clear(user) }
    fun wipe(user: User) = runBlocking { userManager.wipe(user) }
    @Throws(InterruptedException::class)
    fun setLast(user: User) = runBlocking { userManager.setLast(user) }
}
