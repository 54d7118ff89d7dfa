/*
 * Sets a filter button's label, icon and active state from the selected filter value, which may be
 * a workflow status, a task status, a task type or a file filter. Each setFrom overload writes the
 * active flag and text again, so the latest call decides what the button shows.
 */
package com.welsafen.workflows.ui.filter

import android.content.Context
import android.util.AttributeSet
import app.res.DrawableRes
import app.res.StringResources
import com.welsafen.uicomponents.filter.AbstractFilterButton
import workflow.model.WorkflowFilter as FileFilter
import workflow.model.TaskStatus
import workflow.model.TaskType
import workflow.model.WorkflowStatus

class FilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractFilterButton(context, attrs) {

    /**
     * The active flag depends only on whether the status is null. UNKNOWN shows the same generic
     * label as null but still marks the filter active.
     */
    fun setFrom(status: WorkflowStatus?) {
        defaultIconResId = DrawableRes.ic_filter_status
        setFilterActive(status != null)
        setText(
            when (status) {
                null -> StringResources.workflow_filter_status
                WorkflowStatus.IN_PROGRESS -> StringResources.workflow_filter_status_in_progress
                WorkflowStatus.COMPLETED -> StringResources.workflow_filter_status_complete
                WorkflowStatus.CANCELED -> StringResources.workflow_filter_status_canceled
                WorkflowStatus.UNKNOWN -> StringResources.workflow_filter_status
            }
        )
    }

    /**
     * Unlike the WorkflowStatus overload, this uses an else branch. Null and any status not listed
     * here fall back to the generic status label.
     */
    fun setFrom(status: TaskStatus?) {
        defaultIconResId = DrawableRes.ic_filter_status
        setFilterActive(status != null)
        setText(
            when (status) {
                TaskStatus.IN_PROGRESS -> StringResources.workflow_filter_status_in_progress
                TaskStatus.COMPLETED -> StringResources.workflow_filter_status_complete
                TaskStatus.CANCELED -> StringResources.workflow_filter_status_canceled
                TaskStatus.APPROVED -> StringResources.workflow_filter_status_approved
                TaskStatus.REJECTED -> StringResources.workflow_filter_status_rejected
                else -> StringResources.workflow_filter_status
            }
        )
    }

    /**
     * This uses the approval icon rather than the status icon. As with the statuses, UNKNOWN keeps
     * the filter active while showing the generic type label.
     */
    fun setFrom(type: TaskType?) {
        defaultIconResId = DrawableRes.ic_approval
        setFilterActive(type != null)
        setText(
            when (type) {
                null -> StringResources.workflow_filter_type
                TaskType.TODO -> StringResources.workflow_type_filter_to_do
                TaskType.REVIEW -> StringResources.workflow_type_filter_review
                TaskType.APPROVAL -> StringResources.workflow_type_filter_approval
                TaskType.UNKNOWN -> StringResources.workflow_filter_type
            }
        )
    }

    /**
     * The parameter is non-null, so the button is always marked active. defaultIconResId is not
     * set here, so the icon is whatever an earlier call or the base class left.
     */
    fun setFrom(fileFilter: FileFilter) {
        setFilterActive(true)
        setText(
            when (fileFilter) {
                FileFilter.MY_WORKFLOWS -> StringResources.workflow_file_filter_my_workflows
                FileFilter.ACTIVE -> StringResources.workflow_file_filter_active
                FileFilter.COMPLETED -> StringResources.workflow_file_filter_completed
                FileFilter.ALL -> StringResources.workflow_file_filter_all
            }
        )
    }
}
