/*
 * Binds a row that reports an AI error by showing the AI avatar and the item's error text. Its
 * try-again and help-center buttons call back into the shared AiResponseActions.
 */
package com.welsafen.aiassistant.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.aiassistant.binding.ViewAiErrorResponseChatBoxBinding
import app.chat.AiResponseActions
import app.chat.ChatMessage
import com.welsafen.aiassistant.DrawableResources
import com.welsafen.uicomponents.views.setSafeOnClickListener
import androidx.appcompat.content.res.AppCompatResources as CompatDrawables

class AiErrorViewHolder(
    private val binding: ViewAiErrorResponseChatBoxBinding,
    private val aiAssistantAdapterActions: AiResponseActions
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindView(item: ChatMessage.AiErrorResponse) = with(binding) {
        avatar.setImageDrawable(
            CompatDrawables.getDrawable(
                root.context,
                DrawableResources.ic_ai_avatar
            )
        )
        // Listeners are set again on each bind, and neither callback is given any data from the
        // item, so both buttons act the same for any error row.
        buttonTryAgain.setSafeOnClickListener { aiAssistantAdapterActions.tryAgain() }
        buttonContactHelpCenter.setSafeOnClickListener { aiAssistantAdapterActions.contactHelpCenter() }
        textErrorMessage.setText(item.text)
    }
}
