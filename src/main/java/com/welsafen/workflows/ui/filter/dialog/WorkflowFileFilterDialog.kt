/*
 * Builds a filter dialog that chooses which workflows of a file to show. It overrides its base
 * dialog's title, radio options, filter type and request key, and checks the button for the
 * current workflows-for-file filter's value.
 */
package com.welsafen.workflows.ui.filter.dialog

import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import app.res.StringResources
import app.workflows.WorkflowFilter as WorkflowsFilter
import com.welsafen.commons.livedata.getNotNull
import workflow.model.WorkflowFilter as WorkflowFileFilter

internal class WorkflowFileFilterDialog : AbstractWorkflowFilterDialog<WorkflowFileFilter>() {
    override val title: String get() {
        return getString(StringResources.file_workflows_title)
    }

    override val filterType: String get() {
        return FILTER_TYPE
    }

    /**
     * Unlike the other filter dialogs here, this list has no null option, so every choice is one
     * of the four WorkflowFileFilter values.
     */
    override val radioOptions: List<Pair<WorkflowFileFilter?, String>> get() {
        return listOf(
            WorkflowFileFilter.MY_WORKFLOWS to getString(StringResources.workflow_file_filter_my_workflows),
            WorkflowFileFilter.ACTIVE to getString(StringResources.workflow_file_filter_active),
            WorkflowFileFilter.COMPLETED to getString(StringResources.workflow_file_filter_completed),
            WorkflowFileFilter.ALL to getString(StringResources.workflow_file_filter_all)
        )
    }

    override fun makeInitialCheck(buttons: List<Pair<RadioButton, WorkflowFileFilter?>>) {
        // The cast throws unless the active filter is WorkflowsForFile.
        val currentFilter = viewModel.filter().getNotNull() as WorkflowsFilter.WorkflowsForFile
        // A null filterType matches no button and makes first throw. ALL checks the last button.
        buttons.first { it.second == currentFilter.filterType }.first.isChecked = true
    }

    override val requestKey: String get() {
        return REQUEST_KEY
    }

    companion object {
        const val TAG = "WorkflowFileFilterDialog"
        const val REQUEST_KEY = "$TAG.REQUEST_KEY"
        const val FILTER_TYPE = "assignment"

        fun show(fragmentManager: FragmentManager) {
            WorkflowFileFilterDialog().show(fragmentManager, TAG)
        }
    }
}
