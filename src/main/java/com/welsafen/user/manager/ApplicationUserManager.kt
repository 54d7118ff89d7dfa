/*
 * Tracks the signed-in users on this device and which one is current, backed by a
 * UserListController built lazily from device preferences. Login and logout update that list and
 * keep the previous user under DevicePrefs.LastUser. They also swap a Koin scope that exists only
 * while someone is logged in, then announce the change on state. Per-user stored data is cleared
 * separately through DataStoreHolder, and wipe chains logout, that clear and the removal of the
 * last user.
 */
package com.welsafen.user.manager

import com.welsafen.commons.coroutine.lazySuspend
import com.welsafen.prefs.DevicePrefs
import com.welsafen.prefs.manager.DataStoreHolder
import com.welsafen.prefs.manager.DevicePrefs2
import com.welsafen.user.User
import com.welsafen.user.UserManager
import com.welsafen.user.UserManager.LoginState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import timber.log.Timber

class ApplicationUserManager(
    private val devicePrefs: DevicePrefs2,
    private val userStore: DataStoreHolder,
) : UserManager {
    /**
     * Replaced on every login and closed when the current user logs out.
     */
    override var currentUserKoinScope: Scope? = null
        private set
    /**
     * Default settings keep no replay, so a collector that subscribes after an emission never sees
     * it.
     */
    private val _state = MutableSharedFlow<LoginState>()
    override val state = _state.asSharedFlow()

    // Created on first use; opens the user Koin scope if a user is already current.
    private val userList: suspend () -> UserListController by lazySuspend {
        UserListController.create(devicePrefs).also {
            updateKoinScope(it.current() != null)
        }
    }

    /**
     * Closing first keeps at most one user scope open; each login opens a new scope with a fresh
     * id, even for the same user.
     */
    private fun updateKoinScope(loggedIn: Boolean) {
        currentUserKoinScope?.close()
        currentUserKoinScope = if (loggedIn) {
            KoinPlatformTools.defaultContext().get().createScope(
                KoinPlatformTools.generateId(),
                TypeQualifier(UserManager::class), null
            )
        } else null
    }

    private suspend fun containsUser(user: User) =
        userList().all().any { it.uid == user.uid }

    override suspend fun addOrUpdateLinkedDomains(user: User) {
        userList().addOrUpdate(user)
    }

    override suspend fun clear(user: User) {
        userStore.clear(user.storageName())
    }

    override suspend fun current(): User? = userList().current()

    override suspend fun last(): User? {
        return devicePrefs.get(DevicePrefs.LastUser)
    }

    override suspend fun login(user: User) {
        Timber.tag("UserManager").d("Login user=$user")
        // Must be read before addOrReplaceAsCurrent, after which the user is always contained. If
        // the uid is already stored, freshLogin is false and LastUser is left as it was.
        val freshLogin = !containsUser(user)

        if (freshLogin && current() != null) {
            devicePrefs.set(DevicePrefs.LastUser, current())
        }

        userList().addOrReplaceAsCurrent(user)

        updateKoinScope(true)
        _state.emit(LoginState.Login(freshLogin))
    }

    override suspend fun logout(user: User) {
        Timber.tag("UserManager").d("Logout user=$user")
        // Captured before remove, since the list may no longer report this user as current
        // afterwards.
        val wasCurrent = current() == user
        userList().remove(user)
        setLast(user)

        if (wasCurrent) {
            updateKoinScope(false)
            _state.emit(LoginState.Logout)
        }
    }

    override suspend fun remove(user: User) {
        Timber.tag("UserManager").d("Remove user=$user")
        userList().remove(user)
    }

    override suspend fun removeLast() {
        devicePrefs.remove(DevicePrefs.LastUser)
    }

    override suspend fun setLast(user: User) {
        devicePrefs.set(DevicePrefs.LastUser, user)
    }

    override suspend fun users(): List<User> {
        return userList().all()
    }

    override suspend fun wipe(user: User) {
        Timber.tag("UserManager").d("Wipe user=$user")
        // logout stores this user as LastUser, and removeLast then deletes it, so a wiped user is
        // not left as last.
        logout(user)
        clear(user)
        removeLast()
    }
}
