package com.welsafen.aiassistant

import app.chat.CurrentUserData

/**
 * Only AiAssistantReady carries user data; loading and idle hold nothing.
 */
sealed interface AiAssistantState {
    data class AiAssistantReady(val currentUserData: CurrentUserData) : AiAssistantState
    object AiAssistantLoading : AiAssistantState
    object AiAssistantIdle : AiAssistantState
}
