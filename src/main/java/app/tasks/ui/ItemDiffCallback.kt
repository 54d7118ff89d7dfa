/*
 * Tells DiffUtil when two list wrappers refer to the same entry and whether that entry's shown
 * data has changed.
 */
package app.tasks.ui

import androidx.recyclerview.widget.DiffUtil
import app.workflow2.TaskSummary
import app.workflow2.WorkflowSummary

class ItemDiffCallback : DiffUtil.ItemCallback<ListItemWrapper<*>>() {
    /**
     * Tasks match by id and workflows by workflowId, so a task and a workflow are never the same
     * item, even when their ids are equal.
     */
    override fun areItemsTheSame(first: ListItemWrapper<*>, second: ListItemWrapper<*>) =
        when {
            first.item is TaskSummary && second.item is TaskSummary ->
                (first.item as TaskSummary).id == (second.item as TaskSummary).id
            first.item is WorkflowSummary && second.item is WorkflowSummary ->
                (first.item as WorkflowSummary).workflowId == (second.item as WorkflowSummary).workflowId
            else -> false
        }

    /**
     * Contents match only when both wrappers have the same runtime class and are equal.
     */
    override fun areContentsTheSame(first: ListItemWrapper<*>, second: ListItemWrapper<*>) =
        first::class.java == second::class.java && first == second
}
