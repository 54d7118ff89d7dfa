/*
 * Shows a bottom sheet where the user types a comment on a workflow step and posts it through a
 * fragment-scoped view model. Callers open it with the companion show function, which puts the
 * step and workflow id into the arguments that the extra delegates read back. onViewCreated wires
 * the send button to the view model and observes its progress and result streams. A SUCCESS
 * mention status refreshes the activity-scoped steps view model and closes the sheet, while
 * NON_ACTOR_MENTIONED and failures show a message and leave it open.
 */
package com.welsafen.workflows.ui.step.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.commons.ui.showKeyboard
import com.welsafen.core.http.BadResponseException
import com.welsafen.uicomponents.hideDefaultBackground
import com.welsafen.uicomponents.showMessage
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.binding.AddCommentContainerBinding as FragmentAddCommentContainerBinding
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import workflow.model.MentionStatus
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.res.LayoutIds
import app.res.StringResources
import app.res.StyleResources
import app.workflow2.TaskDetails as Task

class AddCommentDialog : BottomSheetDialogFragment() {

    /**
     * Both values come only from the arguments bundle filled in show, and both are read when the
     * send button is clicked.
     */
    private val step by extra<Task>(EXTRA_STEP)
    private val workflowId by extra<String>(EXTRA_WORKFLOW_ID)

    private val addCommentViewModel: WorkflowAddCommentViewModel by viewModels()
    private val workflowStepsViewModel: WorkflowStepsViewModel by activityViewModel()
    private val binding by viewBinding(FragmentAddCommentContainerBinding::bind)


    /**
     * The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog, and it only works
     * once the dialog exists, as it does by onViewCreated.
     */
    private val sheetBehavior
        get() = (dialog as BottomSheetDialog).behavior


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(
            STYLE_NORMAL,
            StyleResources.WorkflowCommentDialogStyle
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_add_comment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // Turning off dragging stops the sheet from being swiped closed while the user is typing.
        sheetBehavior.isDraggable = false
        hideDefaultBackground()

        // The field gets focus first so that the keyboard opens for the comment field.
        viewAddCommentContainer.editTextComment.requestFocus()
        viewAddCommentContainer.editTextComment.showKeyboard()
        viewAddCommentContainer.buttonAddComment.setOnClickListener {
            addCommentViewModel.addNewComment(
                workflowId,
                step.id,
                viewAddCommentContainer.editTextComment.getCommentContentForApi()
            )
        }

        addCommentViewModel.isProgress.observe(viewLifecycleOwner) { showProgress ->
            viewAddCommentContainer.addCommentProgressIndicator.isVisible = showProgress
            // isInvisible keeps the button's space in the layout, and hiding the button while a
            // request runs stops repeated sends.
            viewAddCommentContainer.buttonAddComment.isInvisible = showProgress
        }

        addCommentViewModel.resultEvent.observe(viewLifecycleOwner) { result ->
            result.onSuccess { mentionStatus ->
                when (mentionStatus) {
                    MentionStatus.SUCCESS -> {
                        viewAddCommentContainer.editTextComment.hideKeyboard()
                        // The steps view model is activity-scoped, so it outlives this dialog, and
                        // refreshing it before dismiss lets the screen behind pick up the new
                        // comment.
                        workflowStepsViewModel.refresh()
                        dismiss()
                    }

                    // Any other status falls into the empty branch, which leaves the sheet open
                    // with no message.
                    MentionStatus.NON_ACTOR_MENTIONED -> {
                        root.showMessage(StringResources.comment_non_actor_mentioned)
                    }

                    else -> {}
                }
            }

            // The server's own error text is shown when the failure is a BadResponseException, and
            // the generic no-network title is shown for any other throwable.
            result.onFailure { throwable ->
                val errorMessage = (throwable as? BadResponseException)?.errorMessage
                    ?: getString(StringResources.universal_preview_error_no_network_title)
                root.showMessage(errorMessage)
            }
        }
    }

    companion object {
        private const val TAG = "AddCommentDialog"
        private const val EXTRA_STEP = "EXTRA_STEP"
        private const val EXTRA_WORKFLOW_ID = "EXTRA_WORKFLOW_ID"

        fun show(
            fragmentManager: FragmentManager,
            workflowId: String,
            step: Task
        ) {
            // The step and workflow id are stored in arguments rather than in fields so that they
            // survive the fragment being recreated. TAG names the fragment in the manager.
            AddCommentDialog().apply {
                arguments = bundleOf(
                    EXTRA_STEP to step,
                    EXTRA_WORKFLOW_ID to workflowId
                )
            }.show(fragmentManager, TAG)
        }
    }
}
