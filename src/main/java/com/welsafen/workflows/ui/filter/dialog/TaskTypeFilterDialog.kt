/*
 * Builds a filter dialog for task type. It overrides its base dialog's title, radio options,
 * filter type and request key, and checks the button for the current tasks-assigned-to-me filter's
 * type.
 */
package com.welsafen.workflows.ui.filter.dialog

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res.StringResources
import app.workflows.WorkflowFilter as WorkflowsFilter
import com.welsafen.commons.livedata.getNotNull
import workflow.model.TaskType

internal class TaskTypeFilterDialog : AbstractWorkflowFilterDialog<TaskType>() {
    override val title: String get() {
        return getString(StringResources.workflow_filter_type)
    }

    override val filterType: String get() {
        return FILTER_TYPE
    }

    /**
     * The null entry is the "any type" option, so a filter with no task type still finds a
     * matching button.
     */
    override val radioOptions: List<Pair<TaskType?, String>> get() {
        return listOf(
            null to getString(StringResources.workflow_type_filter_any),
            TaskType.TODO to getString(StringResources.workflow_type_filter_to_do),
            TaskType.REVIEW to getString(StringResources.workflow_type_filter_review),
            TaskType.APPROVAL to getString(StringResources.workflow_type_filter_approval)
        )
    }

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, TaskType?>>) {
        // Casting fails with ClassCastException if the active filter is not TasksAssignedToMe.
        val currentFilter = viewModel.filter().getNotNull() as WorkflowsFilter.TasksAssignedToMe
        // With taskType REVIEW, the REVIEW button is checked. first throws if no button holds the
        // value.
        buttons.first { it.second == currentFilter.taskType }.first.isChecked = true
    }

    override val requestKey: String get() {
        return REQUEST_KEY
    }

    companion object {
        const val TAG = "TaskTypeFilterDialog"
        const val REQUEST_KEY = "$TAG.REQUEST_KEY"
        const val FILTER_TYPE = "type"

        fun show(fragmentManager: FragmentManager) {
            TaskTypeFilterDialog().show(fragmentManager, TAG)
        }
    }
}
