/*
 * Binds the row of user options by wiring its summarize-file button to the shared summarizeFile
 * callback; the UserActions item itself is never read, so each such row behaves identically.
 */
package com.welsafen.aiassistant.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.aiassistant.binding.ViewChatOptionButtonsBinding
import app.chat.AiResponseActions
import app.chat.ChatMessage
import com.welsafen.uicomponents.views.setSafeOnClickListener

class SummarizeFileViewHolder(private val binding: ViewChatOptionButtonsBinding,
                              private val aiAssistantAdapterActions: AiResponseActions) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindView(item: ChatMessage.UserActions) = with(binding) {
        buttonSummarizeFile.setSafeOnClickListener { aiAssistantAdapterActions.summarizeFile() }
    }
}
