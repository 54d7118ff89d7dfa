/*
 * Renders notifications whose title is a parsed description that may contain links. onBindTitle
 * refills a reused builder and bolds it when unread. It then swaps each URLSpan for an OpenUrlSpan
 * whose handler sends an OpenLink event with the item and the link. No extra body content is
 * bound.
 */
package com.welsafen.notifications.paging.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import com.welsafen.notifications.databinding.BasicNotificationBinding
import app.notifications4.Notification2.UserNotification2
import com.welsafen.notifications.NotificationState.NotificationActionState
import com.welsafen.notifications.boldSpan
import com.welsafen.notifications.span
import com.welsafen.notifications.paging.adapter.NotificationEventListener
import com.welsafen.uicomponents.views.CollapsableNotification
import io.getstream.avatarview.AvatarView
import io.getstream.avatarview.coil.loadImage

internal class DescriptionNotificationViewHolder(
    private val binding: BasicNotificationBinding,
    notificationEvent: NotificationEventListener,
) : NotificationViewHolder<UserNotification2>(
    binding.root,
    notificationEvent
) {

    private val spannableTitleBuilder = SpannableStringBuilder()
    /**
     * An inner class so it can reach the outer holder's notificationEvent; one instance is made
     * per link span, bound to the item shown at bind time.
     */
    private inner class LinkClickHandler(
        private val item: UserNotification2,
    ) : (String) -> Unit {
        override fun invoke(link: String) {
            notificationEvent.onEvent(NotificationActionState.OpenLink(item, link))
        }
    }

    override fun onBindAdditionalContent(item: UserNotification2) {
        // no op
    }

    override fun provideCollapsableNotification(): CollapsableNotification = binding.notificationCollapsable

    override fun onBindAvatar(item: UserNotification2, avatar: AvatarView) {
        // Tries the author's avatar URL, then the author's initials, and shows "!" when the author
        // is null or both values are null.
        avatar.setAvatarInitials(null)
        with(item.author) {
            this?.avatarUrl?.let {
                avatar.loadImage(it)
            } ?: this?.initials?.let {
                avatar.setAvatarInitials(it)
            } ?: avatar.setAvatarInitials("!")
        }
    }

    override fun onBindTitle(item: UserNotification2, unreadIndicator: Boolean): Spanned =
        spannableTitleBuilder.apply {
            clear()
            append(item.common.parsedDescription)
            if (unreadIndicator)
                span(boldSpan(), toString())
            // Spans are collected into an array first, so removing and re-adding them inside the
            // loop does not disturb the iteration.
            val highlights = getSpans(0, length, URLSpan::class.java)
            for (highlight in highlights) {
                val start = getSpanStart(highlight)
                val end = getSpanEnd(highlight)
                removeSpan(highlight)
                // The replacement keeps the original range and wraps the original span;
                // exclusive-exclusive flags stop it from spreading over text inserted at either
                // edge.
                setSpan(
                    OpenUrlSpan(highlight, LinkClickHandler(item)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
}
