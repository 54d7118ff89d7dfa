/*
 * Confirms rejection of a workflow task step, using the binding and viewModel shared through
 * AbstractCompletionDialog. onViewCreated hides the logo block and sets the reject title. It
 * builds a description that names the step and passes the warning string with the red_6 color to
 * withColorPart. The confirm button sends the typed reason to viewModel.rejectTask. Callers go
 * through the companion show, which sets arguments on a new instance before showing it under TAG.
 */
package com.welsafen.workflows.ui.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.binding.ViewCompletionTextfieldsBinding
import app.res.StringResources
import app.res.ColorRes
import androidx.core.content.ContextCompat as ColorResources
import app.workflow2.TaskDetails
import com.welsafen.commons.ui.gone
import com.welsafen.uicomponents.text.getTextWithAnnotations
import com.welsafen.uicomponents.text.withColorPart

internal class CompletionRejectDialog : AbstractCompletionDialog() {

    companion object {
        const val TAG = "CompletionRejectDialog"

        /**
         * The arguments are attached before show is called, and fileId may be null.
         */
        fun show(fragmentManager: FragmentManager, workflowId: String, step: TaskDetails, fileId: String?, fileVersion: Int) {
            CompletionRejectDialog().setArguments(workflowId, step, fileId, fileVersion)
                .show(fragmentManager, TAG)
        }
    }

    override val confirmButtonText: Int = StringResources.reject_task_complete

    /**
     * The first access inflates the reason fields and attaches them to binding.layoutContainer, so
     * binding must already exist whenever this is read.
     */
    override val innerLayoutBinding: ViewCompletionTextfieldsBinding by lazy {
        ViewCompletionTextfieldsBinding.inflate(LayoutInflater.from(context), binding.layoutContainer, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            logo.gone()
            textBelowLogo.gone()
            // commentsEnabled is called from a coroutine on lifecycleScope, and its result alone
            // decides whether the reason field is shown.
            lifecycleScope.launchWhenCreated {
                with(innerLayoutBinding.messageInputLayout) {
                    isVisible = viewModel.commentsEnabled()
                    setHint(StringResources.workflow_reject_reason)
                }
            }

            title.setText(StringResources.reject_task_title)

            description.text = requireContext().getTextWithAnnotations(
                StringResources.reject_task_description,
                step.name
            ).withColorPart(
                getString(StringResources.reject_task_warning),
                ColorResources.getColor(requireContext(), ColorRes.red_6)
            )

            confirmButton.setOnClickListener {
                viewModel.rejectTask(message = innerLayoutBinding.messageEditText.getCommentContentForApi())
            }
        }
    }
}
