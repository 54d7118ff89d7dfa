/*
 * Builds a status filter dialog for workflows the user created. It overrides its base dialog's
 * title, radio options, filter type and request key, and checks the button that matches the
 * current filter's status.
 */
package com.welsafen.workflows.ui.filter.dialog

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res.StringResources
import app.workflows.WorkflowFilter as WorkflowsFilter
import com.welsafen.commons.livedata.getNotNull
import workflow.model.WorkflowStatus

internal class WorkflowStatusFilterDialog : AbstractWorkflowFilterDialog<WorkflowStatus>() {
    override val title: String get() {
        return getString(StringResources.workflow_filter_status)
    }

    override val filterType: String get() {
        return FILTER_TYPE
    }

    /**
     * Offers three statuses plus a null "any" entry. The task status dialog also lists rejected
     * and approved.
     */
    override val radioOptions: List<Pair<WorkflowStatus?, String>> get() {
        return listOf(
            null to getString(StringResources.workflow_filter_status_any),
            WorkflowStatus.IN_PROGRESS to getString(StringResources.workflow_filter_status_in_progress),
            WorkflowStatus.COMPLETED to getString(StringResources.workflow_filter_status_complete),
            WorkflowStatus.CANCELED to getString(StringResources.workflow_filter_status_canceled),
        )
    }

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, WorkflowStatus?>>) {
        // Throws ClassCastException unless the active filter is WorkflowsICreated.
        val currentFilter = viewModel.filter().getNotNull() as WorkflowsFilter.WorkflowsICreated
        buttons.first { it.second == currentFilter.status }.first.isChecked = true
    }

    override val requestKey: String get() {
        return REQUEST_KEY
    }

    companion object {
        const val TAG = "WorkflowStatusFilterDialog"
        const val REQUEST_KEY = "$TAG.REQUEST_KEY"
        /**
         * Same value as the task status dialog's FILTER_TYPE. The two dialogs differ in TAG, and
         * so in REQUEST_KEY.
         */
        const val FILTER_TYPE = "status"

        fun show(fragmentManager: FragmentManager) {
            WorkflowStatusFilterDialog().show(fragmentManager, TAG)
        }
    }
}
