/*
 * Confirms completion of a to-do task step, using the binding and viewModel shared through
 * AbstractCompletionDialog. onViewCreated hides the logo block and sets the to-do title and a
 * description built from the step name. It connects the confirm button to
 * viewModel.completeTodoTask, passing the comment or null. A lifecycleScope coroutine then decides
 * from viewModel.commentsEnabled() whether the comment container appears. It also makes a tap on
 * the comment field expand sheetBehavior. Callers go through the companion show, which attaches
 * arguments before showing the dialog under TAG.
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

internal class CompletionTodoDialog : AbstractCompletionDialog() {

    companion object {
        const val TAG = "CompletionTodoDialog"

        fun show(fragmentManager: FragmentManager, workflowId: String, step: TaskDetails, fileId: String?, fileVersion: Int) {
            CompletionTodoDialog().setArguments(workflowId, step, fileId, fileVersion)
                .show(fragmentManager, TAG)
        }
    }

    override val confirmButtonText: Int = StringResources.todo_task_complete

    /**
     * The first read inflates the comment container into binding.layoutContainer and attaches it
     * there, so it must not be touched before binding is available.
     */
    override val innerLayoutBinding: AddCommentContainerBinding by lazy {
        AddCommentContainerBinding.inflate(LayoutInflater.from(context), binding.layoutContainer, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            logo.gone()
            textBelowLogo.gone()

            title.setText(StringResources.todo_task_title)

            description.text = requireContext().getTextWithAnnotations(
                StringResources.todo_task_description,
                step.name
            )

            confirmButton.setOnClickListener {
                // The comment is optional: if getCommentContentForApi returns an empty string,
                // null is passed instead, so the to-do is completed without a comment.
                viewModel.completeTodoTask(
                    innerLayoutBinding.viewAddCommentContainer.editTextComment.getCommentContentForApi()
                        .takeIf { it.isNotEmpty() }
                )
            }

            lifecycleScope.launchWhenCreated {
                with(innerLayoutBinding.viewAddCommentContainer) {
                    // commentsEnabled runs inside the coroutine, and hiding the root here also
                    // hides the optional header and the comment field set up below.
                    root.isVisible = viewModel.commentsEnabled()
                    commentOptionalHeader.show()
                    buttonAddComment.gone()
                    // With buttonAddComment gone, the text field is the only way in, and tapping
                    // it opens the bottom sheet fully.
                    editTextComment.setOnClickListener {
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }
}
