/*
 * Binds the opening row of the chat by showing the AI avatar drawable; the StartingItem passed in
 * is not read, so every such row looks the same.
 */
package com.welsafen.aiassistant.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.aiassistant.binding.ViewStartChatBoxBinding
import app.chat.ChatMessage
import com.welsafen.aiassistant.DrawableResources
import androidx.appcompat.content.res.AppCompatResources as CompatDrawables

class AiAvatarViewHolder(
    private val binding: ViewStartChatBoxBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindView(item: ChatMessage.StartingItem) = with(binding) {
        // The drawable is resolved through the avatar view's own context.
        avatar.setImageDrawable(
            CompatDrawables.getDrawable(
                avatar.context,
                DrawableResources.ic_ai_avatar
            )
        )
    }
}
