/*
 * Supplies the shared binding flow for notification rows backed by a CollapsableNotification. bind
 * casts the decorated notification to the subtype, applies its UI state and installs a state
 * listener. It then asks the subclass for title, avatar and extra content, and sets the time
 * itself. bindUiState repeats only state, title and time. When a subclass returns null for the
 * collapsable view, only onBindAdditionalContent runs.
 */
package com.welsafen.notifications.paging.adapter.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResources
import app.notifications4.CommonNotificationData
import app.notifications4.Notification2
import app.time2.RelativeTime
import com.welsafen.notifications.NotificationState.NotificationActionState
import com.welsafen.notifications.R
import com.welsafen.notifications.paging.adapter.NotificationDecorator
import com.welsafen.notifications.paging.adapter.NotificationEventListener
import com.welsafen.uicomponents.views.CollapsableNotification
import io.getstream.avatarview.AvatarView

internal abstract class NotificationViewHolder<T : Notification2>(
    root: View,
    val notificationEvent: NotificationEventListener,
) : RecyclerView.ViewHolder(root) {

    val context: Context = itemView.context

    /**
     * Returning null skips state, title, time, avatar and listener in bind, and makes bindUiState
     * do nothing.
     */
    abstract fun provideCollapsableNotification(): CollapsableNotification?

    abstract fun onBindTitle(item: T, unreadIndicator: Boolean): Spanned

    abstract fun onBindAdditionalContent(item: T)

    abstract fun onBindAvatar(item: T, avatar: AvatarView)

    /**
     * Shows the relative time for the notification's timestamp, bold when unread and normal
     * otherwise, so a reused view loses any earlier bold.
     */
    private fun onBindTime(
        notification: CollapsableNotification,
        common: CommonNotificationData,
        unreadIndicator: Boolean,
    ): TextView = notification.time.apply {
        text = RelativeTime.fromNowWithDefaultBorder(common.timeStamp)
        setTypeface(
            null,
            if (unreadIndicator) Typeface.BOLD else Typeface.NORMAL
        )
    }

    /**
     * Forwards each state change to the adapter's callback and sends OpenNotification for the
     * bound item only when notifyEvent is true.
     */
    private class ChangeStateListener<T : Notification2>(
        private val changeState: (CollapsableNotification.UiState) -> Unit,
        private val holder: NotificationViewHolder<T>,
        private val item: NotificationDecorator,
    ) : CollapsableNotification.UiStateListener {
        override fun changeUiState(uiState: CollapsableNotification.UiState, notifyEvent: Boolean) {
            changeState(uiState)
            if (notifyEvent) {
                holder.notificationEvent.onEvent(
                    NotificationActionState.OpenNotification(item.notification)
                )
            }
        }
    }

    fun bind(
        item: NotificationDecorator,
        changeState: (CollapsableNotification.UiState) -> Unit
    ) {
        @Suppress("Unchecked_cast")
        val notification = item.notification as T
        provideCollapsableNotification()?.let { view ->
            view.setUiState(item.uiState)
            // A new listener on each bind ties events to the current item rather than to one bound
            // earlier to this recycled holder.
            view.listener = ChangeStateListener(changeState, this, item)
            view.apply {
                title = onBindTitle(notification, item.uiState.unreadIndicator)
                onBindTime(this, item.notification.common, item.uiState.unreadIndicator)
                onBindAvatar(notification, avatar)
            }
        }
        onBindAdditionalContent(notification)
    }

    /**
     * Uses the given uiState instead of item.uiState and leaves avatar, listener and extra content
     * as they were.
     */
    fun bindUiState(
        uiState: CollapsableNotification.UiState,
        item: NotificationDecorator
    ) {
        @Suppress("Unchecked_cast")
        val notification = item.notification as T
        provideCollapsableNotification()?.let { view ->
            view.setUiState(uiState)
            view.apply {
                title = onBindTitle(notification, uiState.unreadIndicator)
                onBindTime(this, item.notification.common, uiState.unreadIndicator)
            }
        }
    }

    /**
     * Resolves R.color.m3_primary against this holder's context; subclasses use it to tint names
     * in titles.
     */
    fun colorAccent() = ColorResources.getColor(context, R.color.m3_primary)
}
