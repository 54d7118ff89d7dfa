/*
 * Shows one workflow step by hosting header, assignee and optional comment child fragments for the
 * step id, and by driving the bottom status text and action buttons from the details state shared
 * through the activity-scoped view model. Each Loaded emission is matched to this step and to the
 * signed-in user's task in it. Based on that task's status, file availability and any imposed
 * restriction, the fragment shows a status message, a restriction warning with an optional
 * fallback link, or buttons that open the completion dialog for the task type. Child fragments are
 * added only when no fragment with their tag exists yet.
 */
package com.welsafen.workflows.ui.step

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.welsafen.commons.coroutine.collectWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.welsafen.commons.launchers.ShareIntents as ShareLauncher
import com.welsafen.commons.ui.extra
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.featureflag.WorkflowFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.user.UserManager
import app.binding.WorkflowStepBinding as FragmentWorkflowStepBinding
import com.welsafen.workflows.ui.completion.CompletionApproveDialog
import com.welsafen.workflows.ui.completion.CompletionRejectDialog
import com.welsafen.workflows.ui.completion.CompletionReviewDialog
import com.welsafen.workflows.ui.completion.CompletionTodoDialog
import com.welsafen.workflows.ui.step.assignees.StepAssigneesFragment
import com.welsafen.workflows.ui.step.comments.StepCommentsFragment
import com.welsafen.workflows.ui.steps.DetailsItemState
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import app.res.ViewIds as Ids
import resources.Layouts
import app.resources7.StringResources as Strings
import app.datetime.DateFormatter
import app.workflow2.TaskRestrictionType
import workflow.model.TaskStatus
import workflow.model.TaskType

internal class WorkflowStepFragment :
    Fragment(Layouts.fragment_workflow_step),
    KoinComponent {

    /**
     * newInstance stores the step id in the arguments bundle, where stepId reads it back, so
     * instances should be created through it for the argument to be present.
     */
    companion object Factory {
        private const val EXTRA_STEP_ID = "EXTRA_STEP_ID"
        private const val STEP_HEADER_FRAGMENT_TAG = "WORKFLOW_STEP_HEADER_FRAGMENT_TAG"
        private const val STEP_ASSIGNEES_FRAGMENT_TAG = "WORKFLOW_STEP_ASSIGNEES_FRAGMENT_TAG"
        private const val STEP_COMMENTS_FRAGMENT_TAG = "WORKFLOW_STEP_COMMENTS_FRAGMENT_TAG"

        fun newInstance(stepId: String) =
            WorkflowStepFragment().apply {
                arguments = bundleOf(EXTRA_STEP_ID to stepId)
            }
    }

    /**
     * Read from the arguments bundle under EXTRA_STEP_ID, which newInstance sets.
     */
    private val stepId by extra<String>(EXTRA_STEP_ID)

    /**
     * Activity-scoped, so this fragment reads the same details state as the activity and its other
     * fragments.
     */
    private val viewModel: WorkflowStepsViewModel by activityViewModel()

    private val binding: FragmentWorkflowStepBinding by viewBinding(FragmentWorkflowStepBinding::bind)

    private val userManager: UserManager by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            // A coroutine is needed because isCommentsEnabled suspends; commit's block runs
            // inline, so the transaction is only committed after the flag has been read.
            lifecycleScope.launchWhenCreated {
                childFragmentManager.commit {
                    // Child fragments restored after recreation keep their tags, so this check
                    // stops a second copy from being added.
                    if (!isFragmentFound(STEP_HEADER_FRAGMENT_TAG)) {
                        add(
                            Ids.workflowStepHeaderFragment,
                            StepHeaderFragment.newInstance(stepId),
                            STEP_HEADER_FRAGMENT_TAG,
                        )
                    }

                    if (!isFragmentFound(STEP_ASSIGNEES_FRAGMENT_TAG)) {
                        add(
                            Ids.workflowStepAssigneesFragment,
                            StepAssigneesFragment.newInstance(stepId),
                            STEP_ASSIGNEES_FRAGMENT_TAG,
                        )
                    }

                    // The comments fragment is added only while the flag is on; nothing here
                    // removes one that already exists.
                    val isCommentsEnabled = isCommentsEnabled()
                    if (isCommentsEnabled) {
                        if (!isFragmentFound(STEP_COMMENTS_FRAGMENT_TAG)) {
                            add(
                                Ids.workflowStepCommentsFragment,
                                StepCommentsFragment.newInstance(stepId),
                                STEP_COMMENTS_FRAGMENT_TAG,
                            )
                        }
                    }
                }
            }

            viewModel
                .detailsItem()
                .collectWithLifecycle(viewLifecycleOwner) { state ->
                    if (state !is DetailsItemState.Loaded) return@collectWithLifecycle

                    // first throws if the loaded details hold no step with this id.
                    val step = state.detailsItem.steps.first { it.id == stepId }

                    val currentUser = userManager.current()
                    // The current user's task in this step; null when no user is signed in, the
                    // user has no uid, or no task is assigned to that uid.
                    val assignee =
                        currentUser?.uid?.let { uid ->
                            step.assigneeTasks.firstOrNull { task ->
                                task.assignee?.id == uid
                            }
                        }
                    // Users without a task, or whose task is canceled, never get buttons; at most
                    // the file-unavailable message shows.
                    if (assignee == null || assignee.status == TaskStatus.CANCELED) {
                        if (!state.isFileAvailable()) {
                            textBottomStatus.show()
                            textBottomStatus.text = getString(Strings.workflow_file_not_available_message)
                        } else {
                            textBottomStatus.gone()
                        }
                        bottomButtonsContainer.gone()
                        return@collectWithLifecycle
                    }

                    if (!state.isFileAvailable()) {
                        textBottomStatus.show()
                        textBottomStatus.text = getString(Strings.workflow_file_not_available_message)
                    } else {
                        // Status text appears only once the task has a completion date, e.g. an
                        // APPROVED task with a date shows the approved-by-you text with that date
                        // and time filled in; without a date the text is hidden.
                        assignee.completionDate?.let { completionDate ->
                            textBottomStatus.show()
                            val textRes =
                                when (assignee.status) {
                                    TaskStatus.COMPLETED -> getSnackBarTextForCompleted(assignee.type)
                                    TaskStatus.APPROVED -> Strings.workflow_approved_by_you
                                    TaskStatus.REJECTED -> Strings.workflow_rejected_by_you
                                    else -> {
                                        // Any other status paired with a completion date, such as
                                        // IN_PROGRESS, crashes the collector.
                                        throw IllegalStateException("Task has completionDate but status is ${assignee.status}")
                                    }
                                }
                            textBottomStatus.text =
                                getString(
                                    textRes,
                                    DateFormatter.formatWithTime(completionDate),
                                )
                        } ?: textBottomStatus.gone()
                    }

                    // A restriction that lists DISABLE_ACTIONS replaces the buttons with its
                    // warning message and returns before any button is wired; the status text set
                    // above stays as it is.
                    step.imposedRestriction?.takeIf { restriction -> TaskRestrictionType.DISABLE_ACTIONS in restriction.types }?.let { restriction ->
                        bottomButtonsContainer.isVisible = false

                        layoutUnsupportedWarning.visibility = View.VISIBLE
                        textUnsupportedWarning.text = restriction.message

                        // The fallback button is visible only when a fallback URL exists.
                        buttonFallbackLink.visibility =
                            restriction.fallbackUrl?.let { View.VISIBLE } ?: View.GONE

                        restriction.fallbackUrl?.let { fallbackUrl ->
                            buttonFallbackLink.setOnClickListener {
                                // The URL is handed to a text share intent rather than being
                                // opened directly.
                                startActivity(ShareLauncher.getTextShareIntent(fallbackUrl))
                            }
                        }

                        return@collectWithLifecycle
                    }

                    negativeButton.setText(Strings.workflow_reject)
                    // Listeners are replaced on each emission, so they capture the latest state
                    // and step.
                    negativeButton.setOnClickListener {
                        CompletionRejectDialog.show(
                            childFragmentManager,
                            state.detailsItem.workflowId,
                            step,
                            state.fileEntityOrNull?.entryId,
                            state.stepsCount,
                        )
                    }

                    // Each known type opens its own dialog with the same inputs: workflow id,
                    // step, the file entry id (null without a file entity) and the step count.
                    when (assignee.type) {
                        TaskType.TODO -> {
                            positiveButton.setText(Strings.workflow_complete)
                            positiveButton.setOnClickListener {
                                CompletionTodoDialog.show(
                                    childFragmentManager,
                                    state.detailsItem.workflowId,
                                    step,
                                    state.fileEntityOrNull?.entryId,
                                    state.stepsCount,
                                )
                            }
                        }
                        TaskType.APPROVAL -> {
                            positiveButton.setText(Strings.workflow_approve)
                            positiveButton.setOnClickListener {
                                CompletionApproveDialog.show(
                                    childFragmentManager,
                                    state.detailsItem.workflowId,
                                    step,
                                    state.fileEntityOrNull?.entryId,
                                    state.stepsCount,
                                )
                            }
                        }
                        TaskType.REVIEW -> {
                            positiveButton.setText(Strings.review_task_complete)
                            positiveButton.setOnClickListener {
                                CompletionReviewDialog.show(
                                    childFragmentManager,
                                    state.detailsItem.workflowId,
                                    step,
                                    state.fileEntityOrNull?.entryId,
                                    state.stepsCount,
                                )
                            }
                        }
                        // Hidden here, and the visibility rule below also keeps it hidden for
                        // UNKNOWN.
                        TaskType.UNKNOWN -> {
                            bottomButtonsContainer.visibility = View.GONE
                        }
                    }

                    bottomButtonsContainer.isVisible =
                        assignee.status == TaskStatus.IN_PROGRESS && state.isFileAvailable() && assignee.type != TaskType.UNKNOWN
                    positiveButton.isVisible = state.isFileAvailable()
                    negativeButton.isVisible = assignee.type == TaskType.APPROVAL && state.isFileAvailable()
                }
        }
    }

    /**
     * The prefs manager is resolved from Koin on each call rather than held in a field.
     */
    private suspend fun isCommentsEnabled(): Boolean =
        get<CurrentUserPrefsManager>().get(WorkflowFlag.CommentsEnabled)

    /**
     * True when the child fragment manager already holds a fragment under the tag, including one
     * restored from saved state.
     */
    private fun isFragmentFound(tag: String): Boolean = childFragmentManager.findFragmentByTag(tag) != null

    /**
     * Completed review tasks get the reviewed text; every other completed type gets the generic
     * completed text. Both take the formatted completion date as their argument.
     */
    @StringRes
    private fun getSnackBarTextForCompleted(taskType: TaskType) =
        when (taskType) {
            TaskType.REVIEW -> Strings.workflow_reviewed_by_you
            else -> Strings.workflow_completed_by_you
        }
}
