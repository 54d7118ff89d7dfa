/*
 * Callback that the adapter passes to every view holder for notification actions.
 */
package com.welsafen.notifications.paging.adapter

import com.welsafen.notifications.NotificationState

interface NotificationEventListener {
    fun onEvent(action: NotificationState.NotificationActionState)
}
