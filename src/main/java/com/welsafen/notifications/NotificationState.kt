/*
 * Models the notification screen's states, ranging from list-level loading, error and empty states
 * to per-notification actions. The actions share one base class that holds the notification and
 * decides whether opening it should first mark it as read.
 */
package com.welsafen.notifications

import app.notifications4.Notification2
import app.notification.NotificationState as NotificationReadState

sealed class NotificationState {
    object CollapsedState : NotificationState()
    sealed class ExpandableState : NotificationState() {
        object ExpandedState : ExpandableState()
    }

    object LoadingState : NotificationState()
    object ErrorState : NotificationState()
    object EmptyState : NotificationState()
    class VisitedState(val visited: Boolean) : NotificationState()
    sealed class NotificationActionState(val notification: Notification2) : NotificationState() {
        /**
         * This is true for any state other than READ, so an action on a notification that is
         * already read skips marking it.
         */
        fun shouldMarkAsRead() = notification.common.state != NotificationReadState.READ
        class OpenNotification(notification: Notification2) : NotificationActionState(notification)
        class ShowDetails(notification: Notification2) : NotificationActionState(notification)
        class OpenLink(notification: Notification2, val link: String) : NotificationActionState(notification)
        class DismissNotification(notification: Notification2) : NotificationActionState(notification)
    }
}
