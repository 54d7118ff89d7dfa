/*
 * Binds one AI answer row, which has two states depending on whether item.text is null. When it is
 * null, animated loading dots are shown and the message box is hidden; otherwise the text is shown
 * and can be collapsed to a few lines. Taps on expand, thumbs and copy are passed to
 * AiResponseActions with the item's id. The displayed state comes only from the item given to
 * bindView.
 */
package com.welsafen.aiassistant.viewholder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.aiassistant.binding.ViewAiResponseChatBoxBinding
import app.chat.AiResponseActions
import app.chat.ChatMessage
import com.welsafen.aiassistant.DrawableResources
import com.welsafen.aiassistant.StringResources
import com.welsafen.uicomponents.views.setSafeOnClickListener
import feedback2.FeedbackRating
import androidx.appcompat.content.res.AppCompatResources as CompatDrawables

class AiResponseViewHolder(
    private val binding: ViewAiResponseChatBoxBinding,
    private val aiAssistantAdapterActions: AiResponseActions
) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Collapsed rows show three lines; Integer.MAX_VALUE in effect removes the limit when a row is
     * expanded.
     */
    private val summaryCollapsedLines = 3
    private val summaryExpandedLines = Integer.MAX_VALUE

    /**
     * Only the icon that matches thumbType is filled; any other rating, including none, leaves
     * both icons outlined.
     */
    private fun setThumbsIcons(item: ChatMessage.AiResponse) = with(binding) {
        imageThumbUp.setImageDrawable(
            CompatDrawables.getDrawable(
                root.context,
                when (item.thumbType) {
                    FeedbackRating.THUMBS_UP -> DrawableResources.ic_thumb_up_filled
                    else -> DrawableResources.ic_thumb_up
                }
            )
        )
        imageThumbDown.setImageDrawable(
            CompatDrawables.getDrawable(
                root.context,
                when (item.thumbType) {
                    FeedbackRating.THUMBS_DOWN -> DrawableResources.ic_thumb_down_filled
                    else -> DrawableResources.ic_thumb_down
                }
            )
        )
    }

    fun bindView(item: ChatMessage.AiResponse) = with(binding) {
        avatar.setImageDrawable(
            CompatDrawables.getDrawable(
                root.context,
                DrawableResources.ic_ai_avatar
            )
        )
        loadingDots.isVisible = item.text == null
        containerAiResponseMessage.isGone = item.text == null
        textMessage.text = item.text
        // maxLines is set even while the row is loading, so an expanded flag already on the item
        // takes effect once text arrives.
        textMessage.maxLines = if (item.isExpanded) {
            summaryExpandedLines
        } else {
            summaryCollapsedLines
        }
        with(binding.buttonViewMoreLess) {
            text = root.context.getString(
                if (item.text != null && item.isExpanded) {
                    StringResources.view_less
                } else {
                    StringResources.view_more
                }
            )
            setSafeOnClickListener {
                // The flipped value of the flag captured at bind time is sent; maxLines is not
                // changed here, and that waits for a later bind.
                aiAssistantAdapterActions.expandSummary(!item.isExpanded, item.id)
            }
        }
        if (item.text != null) {
            // The check stops only a running animation, while a row with null text starts the dots
            // on every bind.
            if (loadingDots.isAnimationRunning) {
                loadingDots.stopAnimation()
            }
        } else {
            loadingDots.startAnimation()
        }
        setThumbsIcons(item)
        imageThumbUp.setSafeOnClickListener {
            aiAssistantAdapterActions.thumbFeedback(
                FeedbackRating.THUMBS_UP,
                item.id
            )
        }
        imageThumbDown.setSafeOnClickListener {
            aiAssistantAdapterActions.thumbFeedback(
                FeedbackRating.THUMBS_DOWN,
                item.id
            )
        }
        // If tapped while loading, item.text may still be null, and it is passed on unchanged.
        imageThumbCopyText.setSafeOnClickListener { aiAssistantAdapterActions.copyText(item.text) }
    }
}
