/*
 * Answers whether push notifications are on for an account, and whether comment or mention
 * notifications in particular are on, by reading per-user flags from the injected legacy
 * preferences. Each check first resolves the user through getUser, so a null or blank domain or id
 * reads the session's current user instead.
 */
package com.welsafen.mobile.notifications.settings

import com.welsafen.mobile.api.model.notifications.UserNotification
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2
import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object NotificationSettingsHelper: KoinComponent {
    private val prefs by inject<LegacyUserPrefsManager2>()
    private val userManager by inject<UserSessionStore>()

 
    @JvmStatic
    fun isNotificationTypeEnabled(userNotificationType: UserNotification.NotificationType, domain: String?, userId: String?): Boolean {
        val user = getUser(domain, userId)
        // Only the comment-added and mention types have their own flag, and every other type
        // reports disabled.
        return when(userNotificationType) {
            UserNotification.NotificationType.COMMENT_ADDED -> prefs[user, ApplicationPrefs.PushNotificationsComments]
            UserNotification.NotificationType.COMMENT_MENTIONED -> prefs[user, ApplicationPrefs.PushNotificationsMentions]
            else -> false
        }
    }

    @JvmStatic
    fun isPushEnabled(domain: String?, userId: String?): Boolean {
        return prefs[getUser(domain, userId), ApplicationPrefs.PushNotifications]
    }

    // Uses the current user when domain or user id is missing, and a temporary user when none is found
    fun getUser(domain: String?, userId: String?): User2 {
        // An empty string counts the same as null, so getBy is called only when both domain and id
        // contain text.
        val user = if(domain?.isNotEmpty() == true && userId?.isNotEmpty() == true) userManager.getBy(domain, userId) else userManager.current()
        return user ?: User2.Factory.temp()
    }
}
