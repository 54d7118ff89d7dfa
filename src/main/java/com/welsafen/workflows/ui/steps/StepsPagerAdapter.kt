/*
 * Supplies one pager page per workflow step, using a placeholder fragment for steps whose imposed
 * restriction disables them. From the same item list it also gives each position's tab title and
 * completed flag.
 */
package com.welsafen.workflows.ui.steps

import android.content.Context
import androidx.fragment.app.Fragment
import app.pager.ItemListStateAdapter
import app.res.StringResources
import app.workflow2.TaskDetails
import app.workflow2.TaskRestrictionType
import com.welsafen.workflows.ui.step.UnsupportedStepFragment
import com.welsafen.workflows.ui.step.WorkflowStepFragment
import workflow.model.TaskStatus
import workflow.model.TaskType

internal class StepsPagerAdapter(
    fragment: Fragment,
) : ItemListStateAdapter<TaskDetails>(fragment) {

    override fun createFragment(position: Int): Fragment {
        val task = items[position]
        val imposedRestriction = task.imposedRestriction
        // A null restriction or a null types list both fall through to the normal step fragment.
        return if (imposedRestriction != null &&
            imposedRestriction.types?.contains(TaskRestrictionType.DISABLE_STEP) == true
        ) {
            UnsupportedStepFragment.newInstance(task.id)
        } else {
            WorkflowStepFragment.newInstance(task.id)
        }
    }

    fun getTitle(position: Int): String {
        // Titles count from one, so a review step at position 0 reads "1. " followed by the review
        // label.
        val stepNumber = "${position.plus(1)}. "
        return stepNumber + getTypeName(items[position].type, context)
    }

    /**
     * Approved and completed count as done; every other status does not.
     */
    fun isStepCompleted(position: Int) = listOf(
        TaskStatus.APPROVED,
        TaskStatus.COMPLETED
    ).contains(items[position].status)

    private fun getTypeName(type: TaskType, context: Context) = context.getString(
        when (type) {
            TaskType.TODO -> StringResources.workflow_todo
            TaskType.REVIEW -> StringResources.workflow_review
            TaskType.APPROVAL -> StringResources.workflow_approval
            TaskType.UNKNOWN -> StringResources.workflow_unsupported
        }
    )
}
