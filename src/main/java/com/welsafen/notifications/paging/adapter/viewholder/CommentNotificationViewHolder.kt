/*
 * Renders comment and mention notifications. The title names the author, the action and the file,
 * and the avatar comes from the author's URL or initials. The body shows the parsed comment with
 * two buttons that send events to the listener. The base holder's bind drives these hooks. Both
 * builders are cleared and refilled on each bind, so the Spanned values returned are reused
 * instances.
 */
package com.welsafen.notifications.paging.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.welsafen.notifications.databinding.CommentNotificationBinding
import app.notifications4.Notification2.ContentNotification
import app.notifications4.Notification2.ContentNotification.CommentNotification
import app.notifications4.Notification2.ContentNotification.MentionNotification
import app.notifications4.parsedComment
import com.welsafen.notifications.NotificationState.NotificationActionState
import com.welsafen.notifications.boldSpan
import com.welsafen.notifications.colorSpan
import com.welsafen.notifications.span
import com.welsafen.notifications.spansAppend
import com.welsafen.notifications.paging.adapter.NotificationEventListener
import com.welsafen.uicomponents.views.CollapsableNotification
import io.getstream.avatarview.AvatarView
import io.getstream.avatarview.coil.loadImage

internal class CommentNotificationViewHolder(
    private val binding: CommentNotificationBinding,
    notificationEvent: NotificationEventListener,
) : NotificationViewHolder<ContentNotification>(
    binding.root,
    notificationEvent
) {

    private val spannableTitleBuilder = SpannableStringBuilder()
    /**
     * Used only for mentions; plain comments return the parsed comment directly.
     */
    private val spannableCommentBuilder = SpannableStringBuilder()

    /**
     * A mention copies the parsed comment into the reused builder and passes the receiver user
     * name to span with a bold span; a comment needs no copy.
     */
    private fun resolveCommentMessage(item: ContentNotification): Spanned {
        val parsedComment = item.data.comment.parsedComment()
        return when (item) {
            is CommentNotification -> parsedComment!!
            is MentionNotification -> spannableCommentBuilder.apply {
                clear()
                append(parsedComment)
                span(boldSpan(), item.receiverUserName)
            }
        }
    }

    override fun provideCollapsableNotification(): CollapsableNotification = binding.notificationCollapsable

    override fun onBindAdditionalContent(item: ContentNotification) {
        binding.apply {
            textComment.text = resolveCommentMessage(item)
            buttonViewDetails.setOnClickListener {
                notificationEvent.onEvent(NotificationActionState.ShowDetails(item))
            }
            buttonOpenFolder.setOnClickListener {
                notificationEvent.onEvent(NotificationActionState.DismissNotification(item))
            }
        }
    }

    override fun onBindAvatar(item: ContentNotification, avatar: AvatarView) {
        // Clearing initials first drops those set for an earlier item; a null avatar URL falls
        // back to the author's initials, or to an empty string when those are null.
        avatar.setAvatarInitials(null)
        item.author.avatarUrl?.let { avatarUrl -> avatar.loadImage(avatarUrl) }
            ?: avatar.setAvatarInitials(item.author.initials.orEmpty())
    }

    /**
     * With fullName "Ann", action "commented on" and file "a.pdf", both branches yield "Ann
     * commented on a.pdf". Unread bolds all of it, while read bolds the name and bolds and tints
     * the file name with colorAccent.
     */
    override fun onBindTitle(item: ContentNotification, unreadIndicator: Boolean): Spanned {
        val fullName = item.author.fullName.orEmpty()
        val fileName = item.data.file.name
        val actionText = context.getString(item.actionText)

        return spannableTitleBuilder.apply {
            // Clearing first removes the previous item's text and spans, since the same builder is
            // returned on every call.
            clear()
            if (unreadIndicator) {
                spansAppend(
                    this,
                    fullName + " " + actionText + " " + fileName,
                    boldSpan()
                )
            } else {
                spansAppend(
                    this,
                    fullName,
                    boldSpan()
                )
                append(
                    " $actionText "
                )
                spansAppend(
                    this,
                    fileName,
                    boldSpan(),
                    colorSpan(colorAccent())
                )
            }
        }
    }
}
