/*
 * Defines the notifications menu entries as a sealed, Serializable hierarchy, so a list of them
 * can be put into fragment arguments. Each entry supplies a drawable resource, a string resource
 * and the expandable state that choosing it produces.
 */
package com.welsafen.notifications.menu

import com.welsafen.notifications.DrawableResourceIds
import com.welsafen.notifications.NotificationState
import com.welsafen.notifications.StringResourceIds
import java.io.Serializable

sealed class MenuAction : Serializable {
    abstract val icon: Int
    abstract val title: Int

    object MarkAllAsRead : MenuAction() {
        override val icon get() = DrawableResourceIds.ic_notifications_read_all
        override val title get() = StringResourceIds.mark_as_read_all
        override fun action() = NotificationState.ExpandableState.ExpandedState
    }

    abstract fun action(): NotificationState.ExpandableState
}
