/*
 * Shows a list of workflow tasks as assignee rows, each with an avatar, a name and a status label.
 * Lists handed to the adapter are compared by DiffUtil, which matches tasks by id and redraws a
 * row only when its task no longer equals the old one. Each row's holder fills its views from one
 * task, so every task in the list must have an assignee.
 */
package com.welsafen.workflows.ui.step.assignees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskAssigneeBinding
import app.res.StringResources
import app.workflow.fullName
import app.workflow.getStatusColorForAssignee
import app.workflow.getTypeNameForCompleted
import app.workflow2.Task2
import app.workflow2.getInitials
import io.getstream.avatarview.coil.loadImage
import workflow.model.TaskStatus

class TaskAssigneeAdapter : ListAdapter<Task2, TaskAssigneeAdapter.AssigneeViewHolder>(AssigneeDiffCallback()) {

    /**
     * Two tasks with the same id count as one row; equals then decides whether that row needs
     * rebinding.
     */
    class AssigneeDiffCallback : DiffUtil.ItemCallback<Task2>() {
        override fun areItemsTheSame(oldItem: Task2, newItem: Task2) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Task2, newItem: Task2) = oldItem == newItem
    }

    inner class AssigneeViewHolder(private val binding: TaskAssigneeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns a string resource ID, not text. UNKNOWN and NOT_STARTED both map to the empty
         * resource, so those rows show no status label.
         */
        @StringRes
        private fun getStatusText(taskInfo: Task2) = when (taskInfo.status) {
            TaskStatus.UNKNOWN,
            TaskStatus.NOT_STARTED -> StringResources.empty
            TaskStatus.IN_PROGRESS -> StringResources.workflow_pending
            TaskStatus.COMPLETED -> taskInfo.type.getTypeNameForCompleted()
            TaskStatus.APPROVED -> StringResources.workflow_approved
            TaskStatus.REJECTED -> StringResources.workflow_rejected
            TaskStatus.CANCELED -> StringResources.workflow_canceled
        }

        fun bind(taskInfo: Task2) {
            // A task without an assignee throws IllegalStateException here.
            val assignee = checkNotNull(taskInfo.assignee) { "Assignee is required" }

            // Without an avatar URL the assignee's initials are shown instead
            assignee.avatarUrl?.let {
                binding.assigneeAvatar.loadImage(it)
            } ?: {
                binding.assigneeAvatar.setAvatarInitials(assignee.getInitials())
            }()
            binding.assigneeName.text = assignee.fullName(binding.root.context)

            binding.assigneeStatus.apply {
                setText(getStatusText(taskInfo))
                // The colour comes from the status alone, apart from the label text.
                setTextColor(taskInfo.status.getStatusColorForAssignee(binding.root.context))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return AssigneeViewHolder(TaskAssigneeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: AssigneeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
