/*
 * Shows a chat conversation in a RecyclerView, with one row layout and view holder for each
 * ChatMessage subtype. getItemViewType turns an item's subtype into a MessageType ordinal.
 * onCreateViewHolder hands that integer to MessageType(...) and inflates the matching binding, and
 * onBindViewHolder casts the item to the subtype its holder expects. The AiResponseActions
 * callback goes to the action, response and error holders, while the current user data goes only
 * to the user-request holder. When a new list is submitted, the companion's diff callback decides
 * which rows to replace or rebind.
 */
package com.welsafen.aiassistant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.aiassistant.binding.ViewAiErrorResponseChatBoxBinding
import app.aiassistant.binding.ViewAiResponseChatBoxBinding
import app.aiassistant.binding.ViewChatOptionButtonsBinding
import app.aiassistant.binding.ViewStartChatBoxBinding
import app.aiassistant.binding.ViewUserChatBoxBinding
import app.chat.AiResponseActions
import app.chat.ChatMessage
import app.chat.CurrentUserData
import app.chat.MessageType
import com.welsafen.aiassistant.viewholder.AiAvatarViewHolder
import com.welsafen.aiassistant.viewholder.AiErrorViewHolder
import com.welsafen.aiassistant.viewholder.AiResponseViewHolder
import com.welsafen.aiassistant.viewholder.SummarizeFileViewHolder
import com.welsafen.aiassistant.viewholder.UserReplyViewHolder
import org.koin.core.component.KoinComponent

class AiAssistantAdapter(
    private val aiAssistantAdapterActions: AiResponseActions,
    private var currentUserData: CurrentUserData? = null
) : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(diffCallback),
    KoinComponent {

    private fun getViewHolderItem(
        messageType: MessageType,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // This when has no else branch, so every MessageType value needs a branch here.
        return when (messageType) {
            MessageType.STARTING_ITEM -> {
                val viewBinding = ViewStartChatBoxBinding.inflate(inflater, parent, false)
                AiAvatarViewHolder(viewBinding)
            }

            MessageType.USER_ACTIONS -> {
                val viewBinding = ViewChatOptionButtonsBinding.inflate(inflater, parent, false)
                SummarizeFileViewHolder(viewBinding, aiAssistantAdapterActions)
            }

            MessageType.AI_RESPONSE -> {
                val viewBinding = ViewAiResponseChatBoxBinding.inflate(inflater, parent, false)
                AiResponseViewHolder(viewBinding, aiAssistantAdapterActions)
            }

            MessageType.AI_ERROR_RESPONSE -> {
                val viewBinding = ViewAiErrorResponseChatBoxBinding.inflate(inflater, parent, false)
                AiErrorViewHolder(viewBinding, aiAssistantAdapterActions)
            }

            MessageType.USER_REQUEST -> {
                val viewBinding = ViewUserChatBoxBinding.inflate(inflater, parent, false)
                UserReplyViewHolder(viewBinding, currentUserData)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The ordinal returned here is the viewType that onCreateViewHolder decodes. For example,
        // a UserRequest item yields USER_REQUEST.ordinal, which later selects UserReplyViewHolder.
        return when (item) {
            is ChatMessage.StartingItem -> MessageType.STARTING_ITEM.ordinal
            is ChatMessage.UserActions -> MessageType.USER_ACTIONS.ordinal
            is ChatMessage.UserRequest -> MessageType.USER_REQUEST.ordinal
            is ChatMessage.AiResponse -> MessageType.AI_RESPONSE.ordinal
            is ChatMessage.AiErrorResponse -> MessageType.AI_ERROR_RESPONSE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts depend on getItemViewType and getViewHolderItem pairing each subtype with
        // exactly one holder. If the two disagree, the cast throws ClassCastException. A holder
        // that matches no branch is left unbound.
        when (holder) {
            is AiAvatarViewHolder -> holder.bindView(item as ChatMessage.StartingItem)
            is SummarizeFileViewHolder -> holder.bindView(item as ChatMessage.UserActions)
            is AiResponseViewHolder -> holder.bindView(item as ChatMessage.AiResponse)
            is AiErrorViewHolder -> holder.bindView(item as ChatMessage.AiErrorResponse)
            is UserReplyViewHolder -> holder.bindView(item as ChatMessage.UserRequest)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val messageType = MessageType(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return getViewHolderItem(messageType, inflater, parent)
    }

    /**
     * Only holders created after this call receive the new user. Rows already on screen keep the
     * old value, and nothing is notified here.
     */
    fun updateCurrentUser(currentUserData: CurrentUserData) {
        this.currentUserData = currentUserData
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areContentsTheSame(
                oldItem: ChatMessage,
                newItem: ChatMessage
            ): Boolean {
                return when {
                    // User requests count as unchanged when their text matches, so edits to any
                    // other field do not rebind the row.
                    oldItem is ChatMessage.UserRequest && newItem is ChatMessage.UserRequest -> oldItem.text == newItem.text
                    // Toggling isExpanded or changing thumbType makes the contents differ, so
                    // DiffUtil rebinds that response row.
                    oldItem is ChatMessage.AiResponse && newItem is ChatMessage.AiResponse -> oldItem.text == newItem.text && oldItem.thumbType == newItem.thumbType && oldItem.isExpanded == newItem.isExpanded
                    else -> {
                        // Every other pairing, including two different subtypes, falls back to
                        // equals().
                        oldItem == newItem
                    }
                }
            }

            // Only the type values are compared, so any two messages of the same type count as the
            // same item. areContentsTheSame then decides whether that row is rebound.
            override fun areItemsTheSame(
                oldItem: ChatMessage,
                newItem: ChatMessage
            ) = oldItem.type == newItem.type
        }
    }
}
