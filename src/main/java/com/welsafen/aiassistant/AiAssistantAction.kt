/*
 * Defines the closed set of actions the AI assistant screen can handle: commands without data are
 * singleton objects, and those carrying data are data classes that compare by value.
 */
package com.welsafen.aiassistant

import feedback2.FeedbackRating

sealed interface AiAssistantAction {
    object ResetConversation : AiAssistantAction
    object ClearHistory : AiAssistantAction
    object StopGeneration : AiAssistantAction
    object OpenSettings : AiAssistantAction
    data class CopyAiMessage(val text: String) : AiAssistantAction
    data class UserFeedback(val thumbsType: FeedbackRating, val id: String) : AiAssistantAction
    data class ShowSnackbar(val message: String) : AiAssistantAction
    data class ShowError(val message: String) : AiAssistantAction
    /**
     * expand is the requested open or closed state for the summary with this id.
     */
    data class ExpandSummary(val expand: Boolean, val id: String) : AiAssistantAction
}
