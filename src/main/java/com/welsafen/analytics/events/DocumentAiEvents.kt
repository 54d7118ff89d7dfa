/*
 * Sends analytics events for the Document AI chat screen straight away, instead of returning them
 * to the caller. Every public method builds its name through analyticEvent, so all names carry the
 * "Document AI" prefix. Simple taps go through log. Methods that need extra data add arguments to
 * the event before calling log() themselves. The nested enums and data class supply those argument
 * values.
 */
package com.welsafen.analytics.events

import app.text.capitalize
import com.welsafen.analytics.AnalyticsEventData

object DocumentAiEvents {

    private const val MAIN_PREFIX = "Document AI"

    /**
     * For example, "Copy" becomes "Document AI: Copy".
     */
    private fun analyticEvent(name: String): AnalyticsEventData {
        return AnalyticsEventData("$MAIN_PREFIX: $name")
    }

    /**
     * Used by every event that has no arguments; the event is built and logged in one call.
     */
    private fun log(name: String) {
        analyticEvent(name).log()
    }

    /**
     * Records the entry point's title text, such as "icon" or "menu tab", not the enum constant's
     * name.
     */
    fun onEntryPointClicked(aiAssistantEntryPoint: AiAssistantEntryPoint) {
        analyticEvent("Chat: Show")
            .addArgument("via", aiAssistantEntryPoint.title)
            .log()
    }

    fun onAskMeAnythingTextFieldSubmit() {
        log("Ask me anything: Submit")
    }

    fun onAdditionalFeedbackSubmitClicked(
        aiAdditionalFeedback: AiAdditionalFeedback
    ) {
        // Each of the four Booleans is turned into text with toString and passed through the
        // capitalize helper from app.text before it is added. All four are added on every call,
        // whatever their values.
        analyticEvent("Feedback: Additional Data")
            .addArgument("unhelpful", aiAdditionalFeedback.unhelpful.toString().capitalize())
            .addArgument("inaccurate", aiAdditionalFeedback.inaccurate.toString().capitalize())
            .addArgument("harmful", aiAdditionalFeedback.harmful.toString().capitalize())
            .addArgument("comments", aiAdditionalFeedback.comments.toString().capitalize())
            .log()
    }

    fun onCopyClicked() {
        log("Copy")
    }

    fun onNegativeFeedbackClicked() {
        log("Feedback: Negative")
    }

    fun onPositiveFeedbackClicked() {
        log("Feedback: Positive")
    }

    fun onViewSuggestionsClicked() {
        log("View Suggestions")
    }

    fun onContactHelpCenterClicked() {
        log("Contact Help Center")
    }

    fun onTryAgainClicked() {
        log("Try Again")
    }

    /**
     * The reason argument holds the error's human-readable title, for example "Request limit
     * reached" for REQUEST_LIMIT.
     */
    fun onErrorReceived(aiAssistantError: AiAssistantError) {
        analyticEvent("Error")
            .addArgument("reason", aiAssistantError.title)
            .log()
    }

    fun onClearChatDialogCancelClicked() {
        log("Clear chat: Cancel")
    }

    fun onClearChatDialogConfirmClicked() {
        log("Clear chat: Confirm")
    }

    fun onViewMoreClicked() {
        log("View more")
    }

    fun onViewLessClicked() {
        log("View less")
    }

    fun onSummariseClicked() {
        log("Summarise")
    }

    fun onSuggestionClicked() {
        log("Suggestion")
    }

    fun onBackClicked() {
        log("Chat: Back")
    }


    /**
     * Holds the answers from the additional feedback form. comments is a Boolean, so only whether
     * a comment was given is recorded, never its text.
     */
    data class AiAdditionalFeedback(
        val unhelpful: Boolean,
        val inaccurate: Boolean,
        val harmful: Boolean,
        val comments: Boolean
    )


    /**
     * The title strings are the values sent in the "via" argument.
     */
    enum class AiAssistantEntryPoint(val title: String) {
        VIA_ICON("icon"),
        VIA_MENU("menu tab")
    }

    /**
     * The title strings are the values sent in the "reason" argument.
     */
    enum class AiAssistantError(val title: String) {
        SOMETHING_WRONG("Something went wrong"),
        REQUEST_LIMIT("Request limit reached")
    }
}
