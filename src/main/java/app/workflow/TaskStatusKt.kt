/*
 * Maps task and workflow-entity model values to UI resources: chip presets, status labels, status
 * and border colors, completion labels and file icons. Functions without a Context return raw
 * resource ids, while those taking one resolve the id to a string or color int. Most of the when
 * expressions list each enum constant with no else branch, so adding a constant makes them fail to
 * compile until it is mapped.
 */
package app.workflow

import android.content.Context
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringResources
import app.workflow2.EntityInfo
import app.workflow2.TaskDetails
import app.workflow2.TaskRestrictionType
import app.workflow2.TaskSummary
import workflow.model.MediaType2
import workflow.model.TaskStatus
import workflow.model.TaskType

/**
 * Both chip getters share one rule. A null restriction becomes an empty list, which leaves the
 * task type to decide.
 */
fun TaskDetails.getChipData() = getChipDataInternal(type, imposedRestriction?.types.orEmpty())

fun TaskSummary.getChipData() =
  getChipDataInternal(taskType, imposedRestriction?.types.orEmpty())

/**
 * A DISABLE_STEP restriction overrides the type. For example, an APPROVAL task restricted by
 * [DISABLE_STEP] gets taskDisabled rather than taskApproval.
 */
private fun getChipDataInternal(taskType: TaskType, restrictions: List<TaskRestrictionType>) =
  if (restrictions.contains(TaskRestrictionType.DISABLE_STEP))
    ChipData.taskDisabled
  else
    when (taskType) {
      TaskType.TODO -> ChipData.taskTodo
      TaskType.REVIEW -> ChipData.taskReview
      TaskType.APPROVAL -> ChipData.taskApproval
      // An unknown type falls back to the disabled preset.
      TaskType.UNKNOWN -> ChipData.taskDisabled
    }


/**
 * Only the UnknownEntity subtype is hidden.
 */
fun EntityInfo.shouldShow() = this !is EntityInfo.UnknownEntity

fun TaskStatus.getStatusText(context: Context): String = context.getString(
  when (this) {
    TaskStatus.IN_PROGRESS -> StringResources.workflow_in_progress
    TaskStatus.NOT_STARTED -> StringResources.workflow_upcoming
    // APPROVED and COMPLETED share one label.
    TaskStatus.APPROVED, TaskStatus.COMPLETED -> StringResources.workflow_completed
    TaskStatus.REJECTED -> StringResources.workflow_rejected
    TaskStatus.CANCELED -> StringResources.workflow_canceled
    TaskStatus.UNKNOWN -> StringResources.empty
  }
)

/**
 * This differs from getStatusColor only for IN_PROGRESS, which gets the secondary text color here
 * instead of the in-progress color.
 */
fun TaskStatus.getStatusColorForAssignee(context: Context) = context.getColor(
  when (this) {
    TaskStatus.IN_PROGRESS, TaskStatus.NOT_STARTED -> ColorRes.textColorSecondary
    TaskStatus.APPROVED, TaskStatus.COMPLETED -> ColorRes.status_color_completed
    TaskStatus.REJECTED, TaskStatus.CANCELED -> ColorRes.status_color_cancelled
    TaskStatus.UNKNOWN -> ColorRes.transparent
  }
)

fun TaskStatus.getStatusColor(context: Context) = context.getColor(
  when (this) {
    TaskStatus.IN_PROGRESS -> ColorRes.status_color_in_progress
    TaskStatus.NOT_STARTED -> ColorRes.textColorSecondary
    TaskStatus.APPROVED, TaskStatus.COMPLETED -> ColorRes.status_color_completed
    TaskStatus.REJECTED, TaskStatus.CANCELED -> ColorRes.status_color_cancelled
    TaskStatus.UNKNOWN -> ColorRes.transparent
  }
)

/**
 * Only IN_PROGRESS has its own border color. Every other status, including UNKNOWN, uses the stop
 * color.
 */
fun TaskStatus.getBorderColor() = when (this) {
  TaskStatus.IN_PROGRESS -> ColorRes.status_color_in_progress
  else -> ColorRes.status_color_stop
}

/**
 * Returns a string resource id: the reviewed label for REVIEW and the completed label for every
 * other type.
 */
fun TaskType.getTypeNameForCompleted(): Int = if (this == TaskType.REVIEW) {
  StringResources.workflow_reviewed
} else {
  StringResources.workflow_completed
}

/**
 * NOT_FOUND and UNKNOWN fall back to the generic file icon, and AUDIO shares the video icon.
 */
fun EntityInfo.getFileIconRes() = when(this.iconType) {
  MediaType2.NOT_FOUND, MediaType2.UNKNOWN, MediaType2.FILE -> DrawableRes.ic_file
  MediaType2.IMAGE -> DrawableRes.ic_image_file
  MediaType2.VIDEO, MediaType2.AUDIO -> DrawableRes.ic_video_file
}
