/*
 * Implements UserSessionStore by exposing the supplied user manager.
 */
package com.welsafen.user.manager

import com.welsafen.user.UserManager
import com.welsafen.user.UserSessionStore

class UserSessionManager(
    override val userManager: UserManager
) : UserSessionStore
