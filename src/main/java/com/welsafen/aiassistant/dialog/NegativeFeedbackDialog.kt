/*
 * Shows a dialog that cannot be cancelled and collects thumbs-down feedback for one request,
 * identified by the id stored in its arguments. The list of reasons lives in
 * NegativeFeedbackViewModel's LiveData. The adapter toggles a reason and reports it back through
 * updateReason, and each emission redraws the list. The message field and the submit button are
 * active only while some reason is checked. Submit, Cancel and the back key all lead to
 * setNegativeFeedback, which sends a THUMBS_DOWN rating through the activity-scoped
 * AiAssistantViewModel and dismisses.
 */
package com.welsafen.aiassistant.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.aiassistant.binding.DialogNegativeFeedbackBinding
import app.common.util.NetworkStatus
import bundle.ext.bundleOf
import com.welsafen.aiassistant.AiAssistantLayouts
import com.welsafen.aiassistant.AiAssistantViewModel
import com.welsafen.aiassistant.DrawableResources
import com.welsafen.aiassistant.StringResources
import com.welsafen.analytics.events.DocumentAiEvents
import com.welsafen.commons.isLandscape
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.isTablet
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.setWidthPercent
import com.welsafen.uicomponents.viewbinding.viewBinding
import feedback.NegativeFeedbackReason
import feedback2.FeedbackRating
import feedback2.FeedbackReason
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NegativeFeedbackDialog : DialogFragment(AiAssistantLayouts.dialog_negative_feedback) {

    private val binding by viewBinding(DialogNegativeFeedbackBinding::bind)
    private val aiAssistantViewModel by activityViewModel<AiAssistantViewModel>()

    private val negativeFeedbackViewModel by viewModel<NegativeFeedbackViewModel>()
    /**
     * Read from the arguments under EXTRA_REQUEST_ID, which show() fills in, so the dialog should
     * be created through show().
     */
    private val requestId by extra<String>(EXTRA_REQUEST_ID)
    /**
     * Created lazily so that one adapter serves the recycler, and each toggled reason is passed on
     * to the view model.
     */
    private val adapter by lazy {
        NegativeFeedbackReasonAdapter {
            negativeFeedbackViewModel.updateReason(it)
        }
    }

    companion object {
        const val EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID"
        const val TAG = "NegativeFeedbackDialog"
        /**
         * Putting the id into the arguments, not a field, keeps it available when the fragment is
         * recreated.
         */
        fun show(requestId: String, fragmentManager: FragmentManager) {
            NegativeFeedbackDialog().apply {
                arguments = bundleOf(
                    EXTRA_REQUEST_ID to requestId
                )
                show(fragmentManager, TAG)
            }
        }
    }

    private fun sendNegativeFeedbackAnalyticEvent(
        reasons: List<NegativeFeedbackReason>,
        message: String?
    ) {
        // A reason type that is absent from the list counts as unchecked. Only whether a message
        // exists is reported, not its text.
        val notHelpful = reasons.find { it.reasonType == FeedbackReason.NOT_HELPFUL }?.checked ?: false
        val inaccurate = reasons.find { it.reasonType == FeedbackReason.INACCURATE }?.checked ?: false
        val harmful = reasons.find { it.reasonType == FeedbackReason.HARMFUL }?.checked ?: false
        DocumentAiEvents.onAdditionalFeedbackSubmitClicked(
            DocumentAiEvents.AiAdditionalFeedback(
                notHelpful,
                inaccurate,
                harmful,
                !message.isNullOrEmpty()
            )
        )
    }

    /**
     * With no arguments (Cancel, back key) the rating is still sent, but the analytics step is
     * skipped because reasons is null. When offline it returns before sending and before dismiss,
     * so the dialog stays open behind the snackbar.
     */
    private fun setNegativeFeedback(reasons: List<NegativeFeedbackReason>? = null, message: String? = null) {
        if (!NetworkStatus.isAvailable(requireContext())) {
            SnackbarUtils.showMessage(
                binding.root,
                StringResources.no_network_connectivity
            )
            return
        }
        aiAssistantViewModel.sendFeedback(FeedbackRating.THUMBS_DOWN, requestId, reasons, message)
        reasons?.run {
            sendNegativeFeedbackAnalyticEvent(reasons, message)
        }
        dismiss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.apply {
            window?.apply {
                setBackgroundDrawableResource(DrawableResources.rounded_rect_24dp)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }

            // Back key sends the feedback without reasons
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes back, so the rating is sent instead of the default
                    // handling.
                    setNegativeFeedback()
                    true
                } else false
            }

            if (!context.isTablet) {
                // Phones get 50% of the width in landscape and 90% in portrait, while tablets keep
                // the default width.
                this@NegativeFeedbackDialog.setWidthPercent(if (context.isLandscape()) 50 else 90)
            }

            setCanceledOnTouchOutside(false)
            // With both disabled, only the buttons and the back key close the dialog.
            setCancelable(false)
        }


        negativeFeedbackViewModel.negativeFeedbackReasons.observe(viewLifecycleOwner) { reasons ->
            adapter.submitList(reasons)

            // For example, with all three reasons unchecked the message field is hidden and submit
            // is disabled.
            val hasCheckedReason = reasons.any { it.checked }
            textInputNegativeFeedbackMessage.visibility = if (hasCheckedReason) View.VISIBLE else View.GONE
            buttonSubmit.isEnabled = hasCheckedReason

        }

        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter

        buttonCancel.setOnClickListener {
            // Offline, Cancel just closes without sending, whereas the back key stays open and
            // shows the snackbar.
            if (aiAssistantViewModel.isNetworkAvailable()) {
                setNegativeFeedback()
            } else {
                dismiss()
            }
        }

        buttonSubmit.setOnClickListener {
            // Passes the whole list, unchecked items included, since the analytics step reads each
            // flag. An empty text is sent as "", and the analytics step treats it as no message.
            setNegativeFeedback(
                negativeFeedbackViewModel.negativeFeedbackReasons.value,
                textNegativeFeedbackMessage.text.toString()
            )
        }
    }


}
