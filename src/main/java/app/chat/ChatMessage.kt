/*
 * Models chat list rows as a sealed hierarchy where each subclass passes its MessageType to the
 * base, so callers can branch on type. Text and state fields are var so rows can be updated in
 * place.
 */
package app.chat

import app.chat.MessageType.AI_ERROR_RESPONSE
import app.chat.MessageType.AI_RESPONSE
import app.chat.MessageType.STARTING_ITEM
import app.chat.MessageType.USER_ACTIONS
import app.chat.MessageType.USER_REQUEST
import feedback2.FeedbackRating
import java.util.UUID

sealed class ChatMessage(val type: MessageType) {
    data class AiErrorResponse(var text: String) : ChatMessage(AI_ERROR_RESPONSE)

    data class AiResponse(
        var text: String?,
        var thumbType: FeedbackRating? = null,
        val id: String = UUID.randomUUID().toString(),
        var isExpanded: Boolean = false
    ) : ChatMessage(AI_RESPONSE)

    data class UserRequest(var text: String) : ChatMessage(USER_REQUEST)

    data object StartingItem : ChatMessage(STARTING_ITEM)

    data object UserActions : ChatMessage(USER_ACTIONS)
}
