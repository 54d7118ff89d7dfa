package com.welsafen.aiassistant

import app.chat.CurrentUserData

/**
 * Only AiAssistant carries user data; loading and idle hold nothing.
 */
internal sealed interface AiAssistantState {
    data class AiAssistant(val currentUserData: CurrentUserData) : AiAssistantState
    object AiAssistantLoading : AiAssistantState
    object AiAssistantIdle : AiAssistantState
}
