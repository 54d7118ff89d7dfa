/*
 * Builds a filter dialog for task status. It overrides its base dialog's title, radio options,
 * filter type and request key, and checks the button that matches the current tasks-assigned-to-me
 * filter.
 */
package com.welsafen.workflows.ui.filter.dialog

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res.StringResources
import app.workflows.WorkflowFilter as WorkflowsFilter
import com.welsafen.commons.livedata.getNotNull
import workflow.model.TaskStatus

internal class TaskStatusFilterDialog : AbstractWorkflowFilterDialog<TaskStatus>() {

    override val filterType: String get() {
        return FILTER_TYPE
    }

    override val title: String get() {
        return getString(StringResources.workflow_filter_status)
    }

    /**
     * Each pair links a status to its label. The null entry is the "any" option, which matches
     * when the current filter has no status.
     */
    override val radioOptions: List<Pair<TaskStatus?, String>> get() {
        return listOf(
            null to getString(StringResources.workflow_filter_status_any),
            TaskStatus.IN_PROGRESS to getString(StringResources.workflow_filter_status_in_progress),
            TaskStatus.COMPLETED to getString(StringResources.workflow_filter_status_complete),
            TaskStatus.CANCELED to getString(StringResources.workflow_filter_status_canceled),
            TaskStatus.REJECTED to getString(StringResources.workflow_filter_status_rejected),
            TaskStatus.APPROVED to getString(StringResources.workflow_filter_status_approved)
        )
    }

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, TaskStatus?>>) {
        // The cast throws ClassCastException unless the active filter is TasksAssignedToMe, so
        // show this dialog only while that filter is set.
        val currentFilter = viewModel.filter().getNotNull() as WorkflowsFilter.TasksAssignedToMe
        // A status of COMPLETED checks the button paired with COMPLETED. first throws if no button
        // carries the filter's status.
        buttons.first { it.second == currentFilter.status }.first.isChecked = true
    }

    override val requestKey: String get() {
        return REQUEST_KEY
    }

    companion object {
        const val TAG = "TaskStatusFilterDialog"
        /**
         * Evaluates to "TaskStatusFilterDialog.REQUEST_KEY".
         */
        const val REQUEST_KEY = "$TAG.REQUEST_KEY"
        const val FILTER_TYPE = "status"

        fun show(fragmentManager: FragmentManager) {
            TaskStatusFilterDialog().show(fragmentManager, TAG)
        }
    }
}
