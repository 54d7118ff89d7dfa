@file:JvmName("UserManagerModule")

package usermanager

import com.welsafen.user.UserManager
import com.welsafen.user.UserSessionStore
import com.welsafen.user.manager.ApplicationUserManager
import com.welsafen.user.manager.UserSessionManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Written for the start path: no declaration of this module was in the sources. One
 * ApplicationUserManager keeps the users and opens the user scope; the legacy UserSessionStore
 * wraps the same manager.
 */
val userManagerModule: Module = module {
    single<UserManager> { ApplicationUserManager(get(), get()) }
    single<UserSessionStore> { UserSessionManager(get()) }
}
