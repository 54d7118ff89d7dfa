/*
 * Shows who created a workflow and who is assigned to one of its steps, reading the step by the id
 * stored in the fragment arguments. Each loaded details state first fills the creator row through
 * showAssignedBy. It then passes the step's tasks that have an assignee to showAssignees, which
 * sets the section title and submits the tasks to a list adapter. Because showAssignees runs
 * second, it sets the title's visibility again from the task list.
 */
package com.welsafen.workflows.ui.step.assignees

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.welsafen.workflows.ui.steps.DetailsItemState
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import app.binding.StepAssigneesBinding
import app.datetime.DateFormatter
import io.getstream.avatarview.coil.loadImage
import app.workflow2.Assignee
import app.workflow2.Task2
import app.workflow2.getInitials
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.res.LayoutIds
import app.res.StringResources
import app.workflow.fullName

class StepAssigneesFragment : Fragment(LayoutIds.fragment_step_assignees) {

    companion object Factory {
        private const val EXTRA_STEP_ID = "EXTRA_STEP_ID"

        fun newInstance(stepId: String) = StepAssigneesFragment().apply {
            arguments = bundleOf(EXTRA_STEP_ID to stepId)
        }
    }

    private val binding by viewBinding(StepAssigneesBinding::bind)
    private val stepId by extra<String>(EXTRA_STEP_ID)
    private val viewModel by activityViewModel<WorkflowStepsViewModel>()
    /**
     * One adapter per fragment instance; it is attached to each new view and detached in
     * onDestroyView.
     */
    private val adapter by lazy { TaskAssigneeAdapter() }


    /**
     * A null creator hides the whole row and the title, although showAssignees may make the title
     * visible again.
     */
    private fun showAssignedBy(assignor: Assignee?) {
        binding.assignedByContainer.apply {
            if (assignor == null) {
                root.isVisible = false
                binding.assignedByTitle.isGone = true
                return
            }

            // An avatar URL takes precedence; without one the avatar shows the creator's initials.
            assignor.avatarUrl?.let {
                assigneeAvatar.loadImage(it)
            } ?: run {
                assigneeAvatar.setAvatarInitials(assignor.getInitials())
            }
            assigneeName.text = assignor.fullName(requireContext())
            // The status label is hidden because this row shows the creator rather than an
            // assigned task.
            assigneeStatus.isGone = true
        }
    }

    /**
     * The caller has already removed tasks without an assignee, so the title and list are hidden
     * only when no task has one.
     */
    private fun showAssignees(assigneeTasks: List<Task2>, creationDate: Long?) = with(binding) {
        assigneeTasks.filter { it.assignee != null }.let {
            assignedByTitle.isVisible = assigneeTasks.isNotEmpty()
            assignees.isVisible = assigneeTasks.isNotEmpty()
            // With a null creationDate the title is the plain assigned-by string; otherwise the
            // formatted date is inserted into the dated variant.
            binding.assignedByTitle.text = if (creationDate == null) {
                getString(StringResources.assigned_by)
            } else {
                getString(StringResources.workflow_step_assigned_by_with_date, DateFormatter.format(creationDate))
            }
            adapter.submitList(assigneeTasks)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        assignees.layoutManager = LinearLayoutManager(requireContext())
        assignees.adapter = adapter

        viewModel.detailsItem().collectWithLifecycle(viewLifecycleOwner) { value ->
            if (value !is DetailsItemState.Loaded) return@collectWithLifecycle
            val detailsItem = value.detailsItem
            showAssignedBy(detailsItem.creator)
            // first throws if no step matches stepId.
            val step = detailsItem.steps.first { it.id == stepId }
            val assigneeTasks = step.assigneeTasks
            showAssignees(assigneeTasks.filter { it.assignee != null }, detailsItem.creationDate)
        }
    }

    override fun onDestroyView() {
        // The binding is rebuilt from the view to detach the adapter, which outlives the view,
        // from the discarded RecyclerView.
        view?.let { StepAssigneesBinding.bind(it).assignees.adapter = null }
        super.onDestroyView()
    }
}
