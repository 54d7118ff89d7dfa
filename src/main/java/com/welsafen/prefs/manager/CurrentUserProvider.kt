/*
 * Returns the UserManager's current user, which may be null, looked up through Koin.
 */
package com.welsafen.prefs.manager

import com.welsafen.user.User
import com.welsafen.user.UserManager
import org.koin.core.component.KoinComponent

internal object CurrentUserProvider : KoinComponent {
    suspend fun provide(): User? {
        val scope = getKoin().scopeRegistry.rootScope
        // Koin's get throws if no UserManager is defined in the root scope.
        return scope.get<UserManager>().current()
    }
}
