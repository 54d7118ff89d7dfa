/*
 * Renders secure-message notifications with a fixed avatar drawable, a title from the message's
 * description and an open-link button. The button is shown only for a non-blank link on a tablet,
 * and its click sends an OpenLink event.
 */
package com.welsafen.notifications.paging.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.welsafen.notifications.databinding.LinkNotificationBinding
import app.notifications4.Notification2.SecureMessageNotification
import com.welsafen.commons.ui.isTablet
import com.welsafen.notifications.NotificationState.NotificationActionState
import com.welsafen.notifications.R
import com.welsafen.notifications.boldSpan
import com.welsafen.notifications.span
import com.welsafen.notifications.paging.adapter.NotificationEventListener
import com.welsafen.uicomponents.views.CollapsableNotification
import io.getstream.avatarview.AvatarView
import io.getstream.avatarview.coil.loadImage

internal class LinkNotificationViewHolder(
    private val binding: LinkNotificationBinding,
    notificationEvent: NotificationEventListener
) : NotificationViewHolder<SecureMessageNotification>(
    binding.root,
    notificationEvent
) {

    private val spannableTitleBuilder = SpannableStringBuilder()

    override fun provideCollapsableNotification(): CollapsableNotification = binding.notificationCollapsable

    override fun onBindAdditionalContent(item: SecureMessageNotification) {
        binding.buttonOpenLink.apply {
            // A blank link or a non-tablet context hides the button; the listener is still set,
            // but a GONE view takes no clicks.
            visibility = if (item.data.link.isBlank() || !context.isTablet) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener {
                notificationEvent.onEvent(NotificationActionState.OpenLink(item, item.data.link))
            }
        }
    }

    override fun onBindAvatar(item: SecureMessageNotification, avatar: AvatarView) {
        // Initials are cleared because a recycled holder may still carry initials set for an
        // earlier item.
        avatar.setAvatarInitials(null)
        avatar.loadImage(R.drawable.secure_and_govern_avatar)
    }

    override fun onBindTitle(item: SecureMessageNotification, unreadIndicator: Boolean): Spanned {
        return spannableTitleBuilder.apply {
            // The builder is reused, so it is cleared before the description is appended; when
            // unread, the whole text is passed to span with a bold span.
            clear()
            append(item.message.description(context))
            if (unreadIndicator)
                span(boldSpan(), toString())
        }
    }
}
