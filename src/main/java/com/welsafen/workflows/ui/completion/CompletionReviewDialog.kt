/*
 * Confirms completion of a review task step, using the binding and viewModel shared through
 * AbstractCompletionDialog. onViewCreated hides the logo block and sets the review title and a
 * description that names the step. It wires the confirm button to viewModel.completeReviewTask
 * with the optional comment. A lifecycleScope coroutine then shows or hides the comment container
 * according to viewModel.commentsEnabled(). It also makes taps on the comment field expand
 * sheetBehavior. Callers go through the companion show, which sets arguments before showing the
 * dialog under TAG.
 */
package com.welsafen.workflows.ui.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.binding.AddCommentContainerBinding
import app.res.StringResources
import app.workflow2.TaskDetails
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.uicomponents.text.getTextWithAnnotations
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CompletionReviewDialog : AbstractCompletionDialog() {

    companion object {
        const val TAG = "CompletionReviewDialog"

        fun show(fragmentManager: FragmentManager, workflowId: String, step: TaskDetails, fileId: String?, fileVersion: Int) {
            CompletionReviewDialog().setArguments(workflowId, step, fileId, fileVersion)
                .show(fragmentManager, TAG)
        }
    }

    override val confirmButtonText: Int = StringResources.review_task_complete

    /**
     * This is inflated lazily into binding.layoutContainer and attached on first access, so it can
     * be read only after binding exists.
     */
    override val innerLayoutBinding: AddCommentContainerBinding by lazy {
        AddCommentContainerBinding.inflate(LayoutInflater.from(context), binding.layoutContainer, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            logo.gone()
            textBelowLogo.gone()

            title.setText(StringResources.review_task_title)

            description.text = requireContext().getTextWithAnnotations(
                StringResources.review_task_description,
                step.name
            )

            confirmButton.setOnClickListener {
                // An empty result from getCommentContentForApi becomes null, so a review with no
                // typed comment is completed without one.
                viewModel.completeReviewTask(
                    innerLayoutBinding.viewAddCommentContainer.editTextComment.getCommentContentForApi().takeIf { it.isNotEmpty() }
                )
            }

            lifecycleScope.launchWhenCreated {
                with(innerLayoutBinding.viewAddCommentContainer) {
                    // The whole container follows commentsEnabled, so the header and the hidden
                    // add-comment button below only matter when comments are on.
                    root.isVisible = viewModel.commentsEnabled()
                    commentOptionalHeader.show()
                    buttonAddComment.gone()
                    // Tapping the comment field moves the bottom sheet to STATE_EXPANDED, so the
                    // field is edited with the sheet fully open.
                    editTextComment.setOnClickListener {
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }
}
