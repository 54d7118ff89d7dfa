/*
 * Binds a row with the user's message, showing its text and, when current-user data was supplied,
 * that user's avatar.
 */
package com.welsafen.aiassistant.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.aiassistant.binding.ViewUserChatBoxBinding
import app.chat.ChatMessage
import app.chat.CurrentUserData
import io.getstream.avatarview.coil.loadImage

class UserReplyViewHolder(private val binding: ViewUserChatBoxBinding,
                          private val currentUserData: CurrentUserData?): RecyclerView.ViewHolder(binding.root) {

    fun bindView(item: ChatMessage.UserRequest) = with(binding) {
        // Initials are set first; when an avatar URL exists, the image is loaded and the initials
        // are cleared in its onComplete callback.
        currentUserData?.let { userData ->
            avatar.setAvatarInitials(userData.initials)
            userData.getAvatarUrl()?.let { avatar.loadImage(it, onComplete = { avatar.setAvatarInitials(null) }) }
        }
        textUserReply.text = item.text
    }
}
