@file:JvmName("UserManagerModule")

package usermanager

import com.welsafen.prefs.manager.DataStoreHolder2
import com.welsafen.user.UserManager
import com.welsafen.user.UserSessionStore
import com.welsafen.user.manager.ApplicationUserManager
import com.welsafen.user.manager.UserSessionManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Written for the start path: no declaration of this module was in the sources. One
 * ApplicationUserManager keeps the users and opens the user scope, and clears a user's prefs in the
 * holder of the user stores (the device holder would open a second DataStore on that file); the
 * legacy UserSessionStore wraps the same manager.
 */
val userManagerModule: Module = module {
    single<UserManager> { ApplicationUserManager(get(), get<DataStoreHolder2>()) }
    single<UserSessionStore> { UserSessionManager(get()) }
}
