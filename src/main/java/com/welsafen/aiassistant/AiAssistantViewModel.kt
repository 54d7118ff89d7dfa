/*
 * Runs the chat screen for summarizing one document with an AI service: it keeps the transcript as
 * LiveData, the screen layout and the clear-chat switch as StateFlows, and one-shot UI actions on
 * a SharedFlow. The `*Clicked` methods only emit an action and log analytics. The methods that
 * change the transcript are separate, such as expandSummary, clearChat and retry. summarizeFile
 * checks connectivity, appends a request entry and an empty AI entry, then calls the API and fills
 * that entry or reports an error. sendFeedback posts a rating and records it on the matching AI
 * entry.
 */
package com.welsafen.aiassistant

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ChatMessage
import app.chat.CurrentUserData
import app.chat.DocumentFileInfo
import app.common.util.NetworkStatus
import app.text.empty
import com.welsafen.aiassistantapi.AiAssistantApi
import com.welsafen.aiassistantapi.FeedbackApi
import com.welsafen.analytics.events.DocumentAiEvents
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.UserPrefsStore
import com.welsafen.user.UserManager
import feedback.FeedbackResponse
import feedback.NegativeFeedbackReason
import feedback2.FeedbackRating
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * documentFileInfo.fileEntryId is the only file id used, by both the summary request and feedback
 * submission.
 */
class AiAssistantViewModel(
    private val application: Application,
    private val aiApi: AiAssistantApi,
    private val feedbackApi: FeedbackApi,
    private val documentFileInfo: DocumentFileInfo,
    private val userManager: UserManager,
    private val prefsManager: UserPrefsStore,
) : AndroidViewModel(application), KoinComponent {

    /**
     * Stays Loading until init has read the user, then becomes Ready; a quota error in
     * summarizeFile switches it to Idle.
     */
    private val _layoutState =
        MutableStateFlow<AiAssistantState>(AiAssistantState.AiAssistantLoading)
    val layoutState: StateFlow<AiAssistantState> = _layoutState.asStateFlow()

    /**
     * Is false while a summary request is in flight and after clearing. It turns true once the
     * request returns a summary or fails with a non-quota error.
     */
    private val _enableClearChat = MutableStateFlow(false)
    val enableClearChat: StateFlow<Boolean> = _enableClearChat.asStateFlow()

    val currentUserData: MutableLiveData<CurrentUserData?> = MutableLiveData(null)

    /**
     * Has no replay, so an action emitted while nothing collects is dropped rather than queued.
     */
    internal val _aiAssistantEvents = MutableSharedFlow<AiAssistantAction>()
    val aiAssistantEvents: SharedFlow<AiAssistantAction> = _aiAssistantEvents.asSharedFlow()

    /**
     * Both the initial and the cleared transcript. summarizeFile turns `[StartingItem,
     * UserActions]` into `[StartingItem, UserRequest, AiResponse(null)]`.
     */
    private val aiResponseStartingList = listOf(
        ChatMessage.StartingItem,
        ChatMessage.UserActions
    )

    private val _aiAssistantResponses =
        KotlinLiveData<List<ChatMessage>>(aiResponseStartingList)


    init {
        viewModelScope.launch {
            // With no current user this throws inside the coroutine, and the layout never leaves
            // Loading.
            val user = userManager.current() ?: error("Cannot proceed without user")
            val currentUser = CurrentUserData(
                username = user.name,
                fullName = prefsManager.get(user, UserPrefs.FullName),
                avatarEndpoint = prefsManager.get(user, UserPrefs.AvatarUrl)
            )
            currentUserData.value = currentUser
            _layoutState.emit(AiAssistantState.AiAssistantReady(currentUser))
        }
    }

    private fun addAiResponseItem(aiAssistantResponse: String? = null) {
        // A null text marks a placeholder that summarizeFile later fills with the summary.
        _aiAssistantResponses.value += ChatMessage.AiResponse(text = aiAssistantResponse)
    }

    private fun addUserRequestItem(userRequest: String) {
        _aiAssistantResponses.value += ChatMessage.UserRequest(text = userRequest)
    }

    private fun removeUserActionsItem() {
        // Removes only the last UserActions entry, and does nothing if there is none.
        _aiAssistantResponses.value.findLast { it is ChatMessage.UserActions }
            ?.let { item ->
                _aiAssistantResponses.value -= item
            }
    }

    private fun updateAiResponseFeedback(thumbsType: FeedbackRating, id: String) {
        // Rebuilds the list so observers get a new value. Every AiResponse with this id gets the
        // rating.
        _aiAssistantResponses.value = _aiAssistantResponses.value.map { item ->
            if (item is ChatMessage.AiResponse && item.id == id) {
                item.copy(thumbType = thumbsType)
            } else {
                item
            }
        }
    }

    internal fun aiAssistantResponses(): LiveData<List<ChatMessage>> {
        return _aiAssistantResponses
    }

    fun clearChat() = viewModelScope.launch {
        _enableClearChat.emit(false)
        _aiAssistantResponses.value = aiResponseStartingList
    }.also {
        // Runs in the caller as soon as the launch is started, not inside the coroutine.
        DocumentAiEvents.onClearChatDialogConfirmClicked()
    }

    fun clearChatClicked() = viewModelScope.launch {
        _aiAssistantEvents.emit(AiAssistantAction.ClearHistory)
    }

    fun contactHelpCenterClicked() = viewModelScope.launch {
        _aiAssistantEvents.emit(AiAssistantAction.ResetConversation)
        DocumentAiEvents.onContactHelpCenterClicked()
    }

    fun copyTextClicked(text: String) = viewModelScope.launch {
        _aiAssistantEvents.emit(AiAssistantAction.CopyAiMessage(text))
        DocumentAiEvents.onCopyClicked()
    }

    fun expandSummary(expanded: Boolean, requestId: String) {
        // Analytics fire on every call, even when no entry has this id.
        _aiAssistantResponses.value =
            _aiAssistantResponses.value.map { item ->
                if (item is ChatMessage.AiResponse && item.id == requestId) {
                    item.copy(isExpanded = expanded)
                } else {
                    item
                }
            }.also {
                if (expanded) {
                    DocumentAiEvents.onViewMoreClicked()
                } else {
                    DocumentAiEvents.onViewLessClicked()
                }
            }
    }

    fun expandSummaryClicked(expanded: Boolean, requestId: String) = viewModelScope.launch {
        _aiAssistantEvents.emit(AiAssistantAction.ExpandSummary(expanded, requestId))
    }

    fun getContext(): Context {
        return application.applicationContext
    }

    fun handleAiError(message: String) {
        // Drops the last AI entry, usually the pending placeholder, and puts an error entry in its
        // place. A blank message such as "  " falls back to the generic contact-center text.
        _aiAssistantResponses.value.findLast { it is ChatMessage.AiResponse }?.let { item ->
            _aiAssistantResponses.value -= item
        }
        val error =
            message.ifBlank { getContext().getString(StringResources.ai_assistant_something_went_wrong_contact_center) }
        _aiAssistantResponses.value += ChatMessage.AiErrorResponse(error)
    }

    // Shows a snackbar when offline and reports the current connectivity.
    fun isNetworkAvailable(): Boolean {
        // The check runs at once. The snackbar is emitted in its own coroutine, so callers get the
        // result without waiting for delivery.
        val result = NetworkStatus.isAvailable(getContext())
        viewModelScope.launch {
            if (!result) {
                _aiAssistantEvents.emit(
                    AiAssistantAction.ShowSnackbar(getContext().getString(StringResources.no_network_connectivity))
                )
            }
        }
        return result
    }

    fun retry() = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch
        // Strips every error and user-request entry so the new attempt does not show the old
        // request twice. For example, `[StartingItem, UserRequest, AiErrorResponse]` becomes
        // `[StartingItem]` before summarizeFile appends fresh entries.
        _aiAssistantResponses.value = _aiAssistantResponses.value.filter { item ->
            !(item is ChatMessage.AiErrorResponse || item is ChatMessage.UserRequest)
        }
        // Starts another coroutine; this one ends without waiting for the summary.
        summarizeFile()
    }

    fun retryClicked() = viewModelScope.launch {
        _aiAssistantEvents.emit(AiAssistantAction.StopGeneration)
        DocumentAiEvents.onTryAgainClicked()
    }

    fun sendFeedback(
        thumbsType: FeedbackRating,
        requestId: String,
        reasons: List<NegativeFeedbackReason>? = null,
        message: String? = null
    ) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch
        // Feedback is tied to the file id; requestId is used only on this device to mark the rated
        // entry.
        val feedbackResponse = FeedbackResponse.createFeedbackResponse(
            documentFileInfo.fileEntryId,
            thumbsType,
            reasons,
            message
        )
        val result = feedbackApi.provideFeedback(feedbackResponse)
        val error = result.exceptionOrNull()
        if (error == null) {
            updateAiResponseFeedback(thumbsType, requestId)
            // A confirmation snackbar is shown only for ratings that came with reasons.
            if (!reasons.isNullOrEmpty()) {
                _aiAssistantEvents.emit(
                    AiAssistantAction.ShowSnackbar(
                        getContext().getString(StringResources.feedback_has_beed_submitted_successfully)
                    )
                )
            }
        } else {
            _aiAssistantEvents.emit(AiAssistantAction.ShowSnackbar(empty()))
        }
    }

    fun summarizeFile() = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch
        // These steps run before the network call, so the placeholder is visible while the request
        // is pending.
        removeUserActionsItem()
        addUserRequestItem(getContext().getString(StringResources.ai_assistant_summarize_this_file))
        addAiResponseItem()
        _enableClearChat.emit(false)
        val result = aiApi.getDocumentSummeryForFile(documentFileInfo.fileEntryId)
        val error = result.exceptionOrNull()
        if (error != null) {
            // A quota error is recognised only by this substring in the exception message. The
            // layout goes Idle and the placeholder is left in the list.
            if (error.message?.contains(LIMIT_QUOTA) == true) {
                _layoutState.emit(AiAssistantState.AiAssistantIdle)
                DocumentAiEvents.onErrorReceived(DocumentAiEvents.AiAssistantError.REQUEST_LIMIT)
            } else {
                // Re-enables clearing so the user can reset the failed conversation; the
                // placeholder also stays here.
                _enableClearChat.emit(true)
                _aiAssistantEvents.emit(AiAssistantAction.ShowError(empty()))
                DocumentAiEvents.onErrorReceived(DocumentAiEvents.AiAssistantError.SOMETHING_WRONG)
            }
            return@launch
        }
        val summaryResponse = result.getOrThrow()
        _enableClearChat.emit(true)
        // The summary is written only if an AI entry is still last. If the list changed during the
        // call, for example after clearChat, the result is discarded.
        if (_aiAssistantResponses.value.last() is ChatMessage.AiResponse) {
            val last = _aiAssistantResponses.value.last()
            // Unlike the other list updates, this one uses postValue, which applies the new list
            // asynchronously.
            _aiAssistantResponses.postValue(_aiAssistantResponses.value.map { item ->
                if (item == last) {
                    (item as ChatMessage.AiResponse).copy(text = summaryResponse.outputText)
                } else {
                    item
                }
            })
        }
    }

    fun summarizeFileClicked() = viewModelScope.launch {
        _aiAssistantEvents.emit(AiAssistantAction.OpenSettings)
        DocumentAiEvents.onSummariseClicked()
    }

    internal fun userFeedbackClicked(thumbsType: FeedbackRating, id: String) =
        viewModelScope.launch {
            _aiAssistantEvents.emit(AiAssistantAction.UserFeedback(thumbsType, id))
        }

    companion object {
        /**
         * Matched case-sensitively against the API error message in summarizeFile.
         */
        private const val LIMIT_QUOTA = "limit quota"
    }
}
