/*
 * Wraps a task or workflow summary in one sealed list type, so the adapter can mix both kinds.
 * Callers can then ask any entry for its in-progress state, imposed restriction and workflow id
 * without checking which kind it holds.
 */
package app.tasks.ui

import app.workflow2.Prioritized
import app.workflow2.Restriction
import app.workflow2.TaskRestrictionType
import app.workflow2.TaskSummary
import app.workflow2.WorkflowRestrictionType
import app.workflow2.WorkflowSummary
import workflow.model.TaskStatus
import workflow.model.WorkflowStatus

sealed class ListItemWrapper<out T>(val item: T) {

    class TaskItem(item: TaskSummary) : ListItemWrapper<TaskSummary>(item) {
        override fun isInProgressStatus() = TaskStatus.IN_PROGRESS == item.status
        override fun provideRestriction(): Restriction<TaskRestrictionType>? = item.imposedRestriction
        override fun provideWorkflowId(): String = item.workflowId
    }

    class WorkflowItem(item: WorkflowSummary) : ListItemWrapper<WorkflowSummary>(item) {
        override fun isInProgressStatus() = WorkflowStatus.IN_PROGRESS == item.status
        override fun provideRestriction(): Restriction<WorkflowRestrictionType>? = item.imposedRestriction
        override fun provideWorkflowId(): String = item.workflowId
    }

    abstract fun isInProgressStatus(): Boolean
    /**
     * Each subtype narrows the return to its own restriction type, and the out projection lets
     * both fit this signature.
     */
    abstract fun provideRestriction(): Restriction<out Prioritized>?
    abstract fun provideWorkflowId(): String
}
