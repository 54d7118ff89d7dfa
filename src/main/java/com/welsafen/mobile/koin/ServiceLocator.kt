/*
 * Lets code outside Koin injection, including Java callers through @JvmStatic, reach user,
 * preference and service objects; each property resolves lazily from Koin on first read.
 */
package com.welsafen.mobile.koin

import com.welsafen.prefs.manager.legacy.DevicePrefsManager
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2
import com.welsafen.services.ServiceController
import com.welsafen.user.UserManager
import com.welsafen.user.UserSessionStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Because inject() is lazy, Koin must be started before any property here is first read, or
 * resolution fails.
 */
object ServiceLocator : KoinComponent {
    @JvmStatic
    val serviceController: ServiceController by inject()

    @JvmStatic
    val userManager: UserManager by inject()
    @JvmStatic
    val legacyUserManager: UserSessionStore by inject()
    @JvmStatic
    val legacyUserPrefsManager: LegacyUserPrefsManager2 by inject()
    @JvmStatic
    val legacyCurrentUserPrefsManager: LegacyCurrentUserPrefs by inject()
    @JvmStatic
    val legacyDevicePrefsManager: DevicePrefsManager by inject()
}
