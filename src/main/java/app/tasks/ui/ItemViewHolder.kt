/*
 * Renders one task or workflow summary into a shared row layout. bindTo sets the row's click
 * listener and then, by wrapper subtype, calls bindTask or bindWorkflow. Both fill the same views:
 * status badge, title, type chip, status text and tint, linked file, due date and assignees.
 * Because holders are recycled, each bind sets every view it uses, including title visibility and
 * an empty due date, so the previous row's values are overwritten. showAvatars resets its slots
 * before filling them.
 */
package app.tasks.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiAvatarBinding
import app.binding.WorkflowItemBinding
import app.datetime.DateFormatter
import app.res.StringResources
import app.workflow.getBorderColor
import app.workflow.getChipData
import app.workflow.getFileIconRes
import app.workflow.getStatusColor
import app.workflow.getStatusText
import app.workflow.getTypeChipData
import app.workflow.setup
import app.workflow.shouldShow
import app.workflow2.Assignee
import app.workflow2.TaskSummary
import app.workflow2.WorkflowSummary
import app.workflow2.getInitials
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import io.getstream.avatarview.coil.loadImage

class ItemViewHolder(private val binding: WorkflowItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context get() = binding.root.context

    private fun bindTask(task: TaskSummary) {
        binding.statusBadge.setBackgroundResource(task.status.getBorderColor())
        binding.textTitle.run {
            // The title is shown explicitly because a workflow bind on this recycled holder may
            // have hidden it.
            show()
            text = task.title
        }
        binding.chipType.setup(task.getChipData())
        binding.textStatus.text = task.status.getStatusText(context)
        binding.textStatus.setTextColor(task.status.getStatusColor(context))
        TextViewCompat.setCompoundDrawableTintList(binding.textStatus, ColorStateList.valueOf(task.status.getStatusColor(context)))
        binding.containerFile.setVisibility(if (task.entityInfo.shouldShow()) View.VISIBLE else View.GONE)
        binding.imageFileIcon.setImageResource(task.entityInfo.getFileIconRes())
        // A missing entity name falls back to the file-not-found string.
        binding.textFileName.text = task.entityInfo.name?.fileDisplayName() ?: context.getString(StringResources.file_not_found)
        binding.textDueDate.text = context.getString(StringResources.due, DateFormatter.format(task.dueDate))
        showAvatars(binding.layoutAssignees, task.assignees)
    }

    private fun bindWorkflow(workflow: WorkflowSummary) {
        binding.statusBadge.setBackgroundResource(workflow.getBorderColor())
        // Workflows show no title, and hiding it here undoes an earlier task bind.
        binding.textTitle.gone()
        binding.chipType.setup(workflow.getTypeChipData())
        binding.textStatus.text = workflow.getStatusText(context)
        binding.textStatus.setTextColor(workflow.getStatusColor(context))
        TextViewCompat.setCompoundDrawableTintList(binding.textStatus, ColorStateList.valueOf(workflow.getStatusColor(context)))
        binding.containerFile.setVisibility(if (workflow.entityInfo.shouldShow()) View.VISIBLE else View.GONE)
        binding.imageFileIcon.setImageResource(workflow.entityInfo.getFileIconRes())
        binding.textFileName.text = workflow.entityInfo.name?.fileDisplayName() ?: context.getString(StringResources.file_not_found)
        // A null due date clears the text instead of leaving the previous row's date in place.
        binding.textDueDate.text = workflow.dueDate?.let { context.getString(StringResources.due, DateFormatter.format(it)) } ?: ""
        showAvatars(binding.layoutAssignees, workflow.assignees)
    }

    private fun showAvatars(layout: MultiAvatarBinding, assignees: List<Assignee>) {
        val all = listOf(layout.avatarFirst, layout.avatarSecond, layout.avatarThird)
        // Every slot is hidden and its initials cleared first, so slots beyond the number of
        // assignees stay hidden.
        all.forEach {
            it.gone()
            it.setAvatarInitials(null)
        }
        // zip stops at the shorter list: five assignees fill all three slots, while one assignee
        // fills only avatarFirst.
        all.zip(assignees).forEach { (avatar, assignee) ->
            avatar.show()
            assignee.avatarUrl?.let { avatarUrl -> avatar.loadImage(avatarUrl) }
                ?: avatar.setAvatarInitials(assignee.getInitials())
        }
        // The counter shows only when there are more than three assignees, and five assignees give
        // the text +2.
        layout.avatarMore.setVisibility(if (assignees.size > 3) View.VISIBLE else View.GONE)
        layout.avatarMore.setAvatarInitials("+" + (assignees.size - 3))
    }

    fun bindTo(wrapper: ListItemWrapper<*>, onItemClicked: (ListItemWrapper<*>) -> Unit) {
        // The listener captures this wrapper, so each rebind replaces it with the current item.
        binding.root.setOnClickListener { onItemClicked(wrapper) }
        when (wrapper) {
            is ListItemWrapper.TaskItem -> bindTask(wrapper.item)
            is ListItemWrapper.WorkflowItem -> bindWorkflow(wrapper.item)
        }
    }
}
