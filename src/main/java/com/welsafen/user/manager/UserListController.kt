/*
 * Keeps an in-memory user list, with the first entry as the current user, and saves the whole list
 * to device preferences after each change. All access, including create, runs on one shared
 * single-thread dispatcher, so changes never interleave.
 */
package com.welsafen.user.manager

import com.welsafen.prefs.DevicePrefs
import com.welsafen.prefs.manager.DevicePrefs2
import com.welsafen.user.User2
import java.util.concurrent.Executors
import app.migration2.Migration
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UserListController private constructor(
    private val devicePrefs: DevicePrefs2,
    users: Array<User2>
) {

    /**
     * Index 0 is the current user.
     */
    private val users: MutableList<User2> = mutableListOf(*users)

    /**
     * Removing and then inserting at 0 moves an equal user to the front without duplicating it:
     * [A, B, C] with B gives [B, A, C].
     */
    suspend fun addOrReplaceAsCurrent(user: User2) {
        withContext(singleThreadDispatcher) {
            users.remove(user)
            users.add(0, user)
            devicePrefs.set(DevicePrefs.UserList, users.toTypedArray())
        }
    }

    /**
     * An equal user is replaced in place and a new one is appended, so the current user changes
     * only if the list was empty.
     */
    suspend fun addOrUpdate(user: User2) {
        withContext(singleThreadDispatcher) {
            if (user in users) {
                val index = users.indexOf(user)
                users[index] = user
            } else {
                users.add(user)
            }
            devicePrefs.set(DevicePrefs.UserList, users.toTypedArray())
        }
    }

    /**
     * Returns a copy, so later changes don't show through.
     */
    suspend fun all(): List<User2> = withContext(singleThreadDispatcher) {
        users.toList()
    }

    suspend fun current(): User2? = withContext(singleThreadDispatcher) {
        users.firstOrNull()
    }

    suspend fun remove(user: User2) = withContext(singleThreadDispatcher) {
        users.remove(user)
        devicePrefs.set(DevicePrefs.UserList, users.toTypedArray())
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object : KoinComponent {

        // All access to the user list runs on this single thread.
        private val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        /**
         * Any needed migration runs before the stored list is read.
         */
        suspend fun create(devicePrefs: DevicePrefs2): UserListController = withContext(singleThreadDispatcher) {
            val migration: Migration = get()
            if (migration.shouldMigrate()) migration.migrate()
            UserListController(
                devicePrefs,
                devicePrefs.get(DevicePrefs.UserList)
            )
        }
    }
}
