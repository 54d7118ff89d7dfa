/*
 * Page result for one source; each factory returns an empty page carrying that source's
 * end-of-data value, so K is Long or Int.
 */
package com.welsafen.notifications.usecase

import app.notifications4.Notification2

data class PagingNotification<K>(val nextKey: K, val notifications: List<Notification2>) {
    companion object {
        fun noMoreUserNotifications() = PagingNotification(USER_NOTIFICATION_NO_NEXT_KEY, emptyList())
        fun noMoreSecureAndGovernNotifications() = PagingNotification(SECURE_AND_GOVERN_NO_NEXT_PAGE, emptyList())
    }
}
