package com.welsafen.workflows.ui.filter.dialog

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res.StringResources
import app.workflows.WorkflowFilter as WorkflowsFilter
import com.welsafen.commons.livedata.getNotNull
import workflow.model.WorkflowFilter as WorkflowFileFilter

internal class WorkflowFileFilterDialog : AbstractWorkflowFilterDialog<WorkflowFileFilter>() {
    override fun getTitle(): String {
        return getString(StringResources.file_workflows_title)
    }

    override fun getFilterType(): String {
        return FILTER_TYPE
    }

    override fun getRadioOptions(): List<Pair<WorkflowFileFilter?, String>> {
        // Unlike the other filter dialogs, this list has no null entry, so every selectable value
        // is a concrete WorkflowFileFilter.
        return listOf(
            WorkflowFileFilter.MY_WORKFLOWS to getString(StringResources.workflow_file_filter_my_workflows),
            WorkflowFileFilter.ACTIVE to getString(StringResources.workflow_file_filter_active),
            WorkflowFileFilter.COMPLETED to getString(StringResources.workflow_file_filter_completed),
            WorkflowFileFilter.ALL to getString(StringResources.workflow_file_filter_all)
        )
    }

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, WorkflowFileFilter?>>) {
        // Requires WorkflowsForFile; any other filter kind throws ClassCastException.
        val currentFilter = viewModel.filter().getNotNull() as WorkflowsFilter.WorkflowsForFile
        // No option carries null, so a null filterType makes first throw NoSuchElementException.
        // Any value missing from getRadioOptions does the same.
        buttons.first { it.second == currentFilter.filterType }.first.isChecked = true
    }

    override fun getRequestKey(): String {
        return REQUEST_KEY
    }

    companion object {
        const val TAG = "WorkflowFileFilterDialog"
        /**
         * Resolves to "WorkflowFileFilterDialog.REQUEST_KEY".
         */
        const val REQUEST_KEY = "$TAG.REQUEST_KEY"
        const val FILTER_TYPE = "assignment"

        fun show(fragmentManager: FragmentManager) {
            WorkflowFileFilterDialog().show(fragmentManager, TAG)
        }
    }
}
