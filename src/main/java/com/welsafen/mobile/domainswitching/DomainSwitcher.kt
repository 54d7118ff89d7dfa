/*
 * Switches the active user. It first closes the directory database helper, then logs in the target
 * user if it differs from the current one. When there was a previous user, it also logs an
 * analytics switch event. switchTo returns true when a switch happened and false when the target
 * was already current.
 */
package com.welsafen.mobile.domainswitching

import annotations.ApiAnnotation
import com.welsafen.analytics.events.AccountSwitchEvents
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.user.User2

class DomainSwitcher private constructor() {
    fun switchTo(targetUser: User2, sourceAction: String) =
            WelsafenAppObj.appObject.directoryDbHelper.close().let {
                // The database helper is closed before this check, so it is closed even when no
                // switch follows.
                val currentUser = ServiceLocator.legacyUserManager.current()
                (currentUser != targetUser).apply {
                    if (this) {
                        ServiceLocator.legacyUserManager.login(targetUser)

                        // With no current user, the login still happens but no switch event is
                        // logged.
                        if (currentUser != null) {
                            AccountSwitchEvents
                                    .createSwitchAccount(
                                            currentUser.domain,
                                            targetUser.domain,
                                            sourceAction,
                                    )
                                    .log()
                        }
                    }
                }
            }

    /**
     * The private constructor makes create the only way to get an instance.
     */
    companion object Factory {
        @JvmStatic
        @ApiAnnotation
        fun create() = DomainSwitcher()
    }
}
