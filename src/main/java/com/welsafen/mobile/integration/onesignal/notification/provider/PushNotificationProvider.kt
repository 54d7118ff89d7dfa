/*
 * Base for a push notification addressed to one user. Subclasses supply the content and the
 * analytics. notify() first checks that the addressee resolves to a stored user, that the session
 * has not timed out and that the subclass hook passes. Only then does it call provide() and after
 * that sendReceiveAnalyticEvent(). Dependencies are injected through Koin, and the system
 * notification manager is fetched only on first use.
 */
package com.welsafen.mobile.integration.onesignal.notification.provider

import android.app.NotificationManager
import android.content.Context
import app.notification2.AddresseeNotification
import com.welsafen.session.Session
import com.welsafen.user.User2
import com.welsafen.user.UserManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class PushNotificationProvider<T : AddresseeNotification>(
    val pushData: T
) : KoinComponent {
    val context: Context by inject()
    val userManager: UserManager by inject()
    val session: Session by inject()

    val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private suspend fun canProvide(): Boolean {
        // The && operators short-circuit, so the session and subclass checks run only after a user
        // has been found.
        return isUserLoggedIn() && isSessionActive() && additionalCondition()
    }

    private fun isSessionActive(): Boolean {
        return !session.isSessionTimeout()
    }

    private suspend fun isUserLoggedIn(): Boolean {
        return getUserByAddressee() != null
    }

    open suspend fun additionalCondition(): Boolean = true

    suspend fun getUserByAddressee(): User2? {
        return with(pushData.addressee) {
            userManager.getBy(this.username, this.domain)
        }
    }

    /**
     * Returns false with no side effects when any check fails, and true only after both hooks have
     * run.
     */
    suspend fun notify(): Boolean {
        if (!canProvide()) {
            return false
        }

        provide()
        sendReceiveAnalyticEvent()

        return true
    }

    abstract suspend fun provide()
    abstract fun sendReceiveAnalyticEvent()
}
