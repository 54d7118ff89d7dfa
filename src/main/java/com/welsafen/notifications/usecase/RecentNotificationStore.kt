/*
 * Keeps the latest pair of notifications in a StateFlow for collectors to observe, starting as
 * null until the first dispatch.
 */
package com.welsafen.notifications.usecase

import app.notifications4.Notification2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RecentNotificationStore {
    private val _recentNotification = MutableStateFlow<RecentNotification?>(null)
    val recentNotification: StateFlow<RecentNotification?> = _recentNotification.asStateFlow()

    /**
     * Because StateFlow skips a value equal to its current one, a new pair with the same ids as
     * before is not re-emitted, even if other fields changed.
     */
    fun dispatchRecentNotification(userNotification: Notification2?, secureAndGovernNotification: Notification2?) {
        dispatchRecentNotification(RecentNotification(userNotification, secureAndGovernNotification))
    }

    private fun dispatchRecentNotification(recentNotification: RecentNotification) {
        _recentNotification.value = recentNotification
    }
}
