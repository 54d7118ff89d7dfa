/*
 * Shows a chat screen about one document, whose file id, entry id and name come from intent extras
 * and are handed to a Koin-injected view model. Clicks from the list adapter go through the
 * AiResponseActions object to the view model, and each event the view model emits on
 * aiAssistantEvents is handled in onCreate by opening a dialog, copying text, opening a link,
 * sending feedback or calling back into the view model. Three other streams feed the screen: the
 * response list fills the adapter, layoutState switches between the chat and the limit-reached
 * layouts, and enableClearChat gates the Clear chat button.
 */
package com.welsafen.aiassistant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.AiResponseActions
import app.chat.DocumentFileInfo
import app.clipboard.copyToClipboard
import com.welsafen.aiassistant.dialog.NegativeFeedbackDialog
import com.welsafen.analytics.events.DocumentAiEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.SimpleDialogFragment
import com.welsafen.uicomponents.SnackbarUtils
import app.aiassistant.binding.ActivityAiAssistantBinding
import feedback2.FeedbackRating
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AiAssistantActivity : AppCompatActivity() {

    /**
     * Created on first access, which happens in onCreate on the main thread, so no lazy locking is
     * used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAiAssistantBinding.inflate(layoutInflater)
    }

    /**
     * Declared non-null, so callers must put EXTRA_FILE_ID. The entry id and name may be missing
     * and are read as nullable.
     */
    private val fileId by extra<String>(EXTRA_FILE_ID)
    private val fileEntryId by extra<String?>(EXTRA_FILE_ENTRY_ID)
    private val fileName by extra<String?>(EXTRA_FILE_NAME)

    private val viewModel by viewModel<AiAssistantViewModel> {
        // A missing entry id or name reaches the view model as an empty string. The extras are
        // read only when the view model is first accessed.
        parametersOf(DocumentFileInfo(fileId, fileEntryId.orEmpty(), fileName.orEmpty()))
    }

    private val aiAssistantAdapterActions = object : AiResponseActions {

        override fun thumbFeedback(thumbsType: FeedbackRating, id: String) {
            viewModel.userFeedbackClicked(thumbsType, id)
        }

        override fun tryAgain() { viewModel.retryClicked() }

        override fun contactHelpCenter() { viewModel.contactHelpCenterClicked() }

        // With a null text the view model is never called, and only a nothing-to-copy snackbar
        // shows.
        override fun copyText(text: String?) {
            text?.let { viewModel.copyTextClicked(text) }
                ?: showSnackbar(getString(StringResources.nothing_to_copy))
        }

        override fun expandSummary(expand: Boolean, id: String) {
            viewModel.expandSummaryClicked(expand, id)
        }

        override fun summarizeFile() { viewModel.summarizeFileClicked() }
    }

    private val adapter: AiAssistantAdapter by lazy {
        // currentUserData is read once, when the adapter is built. Later user changes reach the
        // adapter through updateCurrentUser in the layoutState collector.
        AiAssistantAdapter(aiAssistantAdapterActions, viewModel.currentUserData.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding.run {
            super.onCreate(savedInstanceState)
            setContentView(binding.root)

            textDocumentName.text = fileName
            // Stays disabled until enableClearChat emits true.
            buttonClearChat.isEnabled = false
            toolbar.setNavigationOnClickListener { finish() }
            recycler.apply {
                layoutManager = LinearLayoutManager(this@AiAssistantActivity)
                adapter = this@AiAssistantActivity.adapter
                setHasFixedSize(false)
            }

            viewModel.aiAssistantResponses().observe(this@AiAssistantActivity) {
                // A new list copy is submitted on each emission, so the adapter never receives the
                // same list instance twice.
                adapter.submitList(it!!.toMutableList())
            }

            buttonClearChat.setOnClickListener {
                viewModel.clearChatClicked()
            }
            // AiAssistantReady shows the chat and refreshes the adapter's user, and
            // AiAssistantIdle shows the request-limit layout. Any other state hides both.
            viewModel.layoutState.collectWithLifecycle(this@AiAssistantActivity) { state ->
                val isVisible = state is AiAssistantState.AiAssistantReady
                if (isVisible) {
                    adapter.updateCurrentUser((state as AiAssistantState.AiAssistantReady).currentUserData)
                }
                binding.containerAiAssistant.isVisible = isVisible
                binding.layoutRequestLimitReached.isVisible =
                    state is AiAssistantState.AiAssistantIdle
            }

            viewModel.aiAssistantEvents.collectWithLifecycle(this@AiAssistantActivity) { event ->
                when (event) {
                    AiAssistantAction.StopGeneration -> viewModel.retry()
                    AiAssistantAction.ClearHistory -> showClearChatDialog()
                    AiAssistantAction.OpenSettings -> viewModel.summarizeFile()
                    is AiAssistantAction.UserFeedback -> {
                        // Thumbs up sends feedback at once. Thumbs down logs the analytics event
                        // even when the dialog is skipped for lack of network. Other ratings do
                        // nothing.
                        when (event.thumbsType) {
                            FeedbackRating.THUMBS_UP -> {
                                viewModel.sendFeedback(
                                    event.thumbsType,
                                    requestId = event.id
                                )
                                DocumentAiEvents.onPositiveFeedbackClicked()
                            }

                            FeedbackRating.THUMBS_DOWN -> {
                                onNegativeFeedbackClicked(event.id)
                                DocumentAiEvents.onNegativeFeedbackClicked()
                            }

                            else -> Unit
                        }
                    }

                    // ResetConversation opens the help center link in an external viewer.
                    AiAssistantAction.ResetConversation -> contactHelpCenter()
                    is AiAssistantAction.ExpandSummary -> {
                        viewModel.expandSummary(event.expand, event.id)
                    }

                    is AiAssistantAction.CopyAiMessage -> copyAiMessageToClipboard(event.text)
                    is AiAssistantAction.ShowError -> viewModel.handleAiError(event.message)
                    is AiAssistantAction.ShowSnackbar -> showSnackbar(event.message)
                }
            }

            viewModel.enableClearChat.collectWithLifecycle(this@AiAssistantActivity) {
                buttonClearChat.isEnabled = it
            }
        }
    }

    /**
     * Every way of closing the screen goes through here, the toolbar back arrow included, so the
     * back analytics event is logged each time.
     */
    override fun finish() {
        DocumentAiEvents.onBackClicked()
        super.finish()
    }

    private fun contactHelpCenter() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getString(StringResources.contact_help_center_link))
        )
        startActivity(intent)
    }

    private fun copyAiMessageToClipboard(aiMessage: String) {
        val clipboardLabel = getString(StringResources.ai_summary_clipboard_label)
        aiMessage.copyToClipboard(
            context = this,
            label = clipboardLabel
        )
        showSnackbar(message = getString(StringResources.text_copied_to_clipboard))
    }

    private fun onNegativeFeedbackClicked(requestId: String) {
        // Without network nothing is shown and no feedback is sent.
        if (viewModel.isNetworkAvailable())
            NegativeFeedbackDialog.show(requestId, supportFragmentManager)
    }

    private fun showClearChatDialog() {
        SimpleDialogFragment.Builder(this)
            .setTitle(StringResources.ai_assistant_clear_chat_dialog_title)
            .setMessage(StringResources.ai_assistant_clear_chat_dialog_message)
            .setNegativeBtnText(StringResources.cancel)
            .setPositiveBtnText(StringResources.ai_assistant_clear_chat_dialog_button)
            .setPositiveButton(
                supportFragmentManager,
                this,
                {
                    // Runs only on the positive button. The view pool is emptied so that item
                    // views cached before the clear are not reused.
                    viewModel.clearChat()
                    binding.recycler.recycledViewPool.clear()
                }
            ).build()
            .show(supportFragmentManager)
    }

    private fun showSnackbar(message: String) = SnackbarUtils.showMessage(this, message)

    /**
     * Keys that callers must use when they build the intent for this activity.
     */
    companion object Contract {
        const val EXTRA_FILE_ID: String = "EXTRA_FILE_ID"
        const val EXTRA_FILE_ENTRY_ID: String = "EXTRA_FILE_ENTRY_ID"
        const val EXTRA_FILE_NAME: String = "EXTRA_FILE_NAME"
    }

}
