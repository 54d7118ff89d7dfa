package com.welsafen.workflows.ui.filter.dialog

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res.StringResources
import app.workflows.WorkflowFilter
import com.welsafen.commons.livedata.getNotNull

class MainFilterDialog : AbstractWorkflowFilterDialog<WorkflowFilter>() {

    companion object {
        const val TAG: String = "MainFilterDialog"
        const val REQUEST_KEY = "MainFilterDialog.REQUEST_KEY"
        /**
         * Passed to the base class as the tag for show and close logging.
         */
        const val FILTER_TYPE = "assignment"

        fun show(fragmentManager: FragmentManager) {
            MainFilterDialog().show(fragmentManager, TAG)
        }
    }

    override val requestKey = REQUEST_KEY
    override val filterType = FILTER_TYPE

    override val title: String
        get() = getString(StringResources.workflow_filter_title)

    /**
     * Each option pairs a default filter instance with its label. The list is rebuilt on every
     * access.
     */
    override val radioOptions
        get() = listOf(
            WorkflowFilter.TasksAssignedToMe.default() to getString(StringResources.workflow_assignee_tasks_assigned_to_me),
            WorkflowFilter.WorkflowsICreated.default() to getString(StringResources.workflow_assignee_workflow_i_created)
        )

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, WorkflowFilter?>>) {
        // Matching is by runtime class, not equality, so a current filter with non-default
        // settings still checks its option. first throws if no option has the current filter's
        // class.
        buttons.first { viewModel.filter().getNotNull().javaClass == it.second?.javaClass }.first.isChecked = true
    }
}
