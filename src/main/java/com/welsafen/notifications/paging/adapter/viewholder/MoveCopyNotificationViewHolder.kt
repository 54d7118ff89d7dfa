/*
 * Renders move and copy activity notifications as a sentence naming the author, the action, the
 * item and the target. The action part comes from a format resource filled with two other
 * resources. The avatar falls back from URL to initials, and nothing extra is bound below the
 * title.
 */
package com.welsafen.notifications.paging.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.welsafen.notifications.databinding.BasicNotificationBinding
import app.notifications4.Notification2.ActivityNotification
import com.welsafen.notifications.R
import com.welsafen.notifications.boldSpan
import com.welsafen.notifications.colorSpan
import com.welsafen.notifications.spansAppend
import com.welsafen.notifications.paging.adapter.NotificationEventListener
import com.welsafen.uicomponents.views.CollapsableNotification
import io.getstream.avatarview.AvatarView
import io.getstream.avatarview.coil.loadImage

internal class MoveCopyNotificationViewHolder(
    private val binding: BasicNotificationBinding,
    notificationEvent: NotificationEventListener,
) : NotificationViewHolder<ActivityNotification>(
    binding.root,
    notificationEvent
) {

    private val spannableTitleBuilder = SpannableStringBuilder()

    /**
     * Passes the resolved action text and item type text as the two format arguments of
     * R.string.text_move_copy_placeholder.
     */
    private fun getActionTypeText(item: ActivityNotification): String =
        context.getString(
            R.string.text_move_copy_placeholder,
            context.getString(item.actionText),
            context.getString(item.itemTypeText),
        )

    private fun getIntoText(): String = context.getString(R.string.text_into)

    override fun provideCollapsableNotification(): CollapsableNotification = binding.notificationCollapsable

    override fun onBindAdditionalContent(item: ActivityNotification) {
        // no op
    }

    override fun onBindAvatar(item: ActivityNotification, avatar: AvatarView) {
        // Initials are cleared first; a null URL falls back to the author's initials, or to an
        // empty string.
        avatar.setAvatarInitials(null)
        item.author.avatarUrl?.let { avatarUrl -> avatar.loadImage(avatarUrl) }
            ?: avatar.setAvatarInitials(item.author.initials.orEmpty())
    }

    /**
     * With name "Ann", action text "A", item "a.pdf", into text "I" and target "Docs", both
     * branches yield "Ann A a.pdf I Docs", single-spaced.
     */
    override fun onBindTitle(item: ActivityNotification, unreadIndicator: Boolean): Spanned {
        val fullName = item.author.fullName.orEmpty()
        val itemName = item.itemName
        val targetName = item.targetName
        val actionText = getActionTypeText(item)

        return spannableTitleBuilder.apply {
            // Clearing matters because this same builder instance is returned on every bind.
            clear()
            // Unread bolds the whole sentence at once. Read bolds the name, leaves the action and
            // into text plain, and bolds and tints the item and target with colorAccent.
            if (unreadIndicator) {
                spansAppend(
                    this,
                    fullName + " " + actionText + " " + itemName + " " + getIntoText() + " " + targetName,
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
                    itemName,
                    boldSpan(),
                    colorSpan(colorAccent())
                )
                append(
                    " ${getIntoText()} "
                )
                spansAppend(
                    this,
                    targetName,
                    boldSpan(),
                    colorSpan(colorAccent())
                )
            }
        }
    }
}
