/*
 * Maps a WorkflowSummary to its status color, status text, border color and type chip. For
 * COMPLETED workflows, the private helpers read completionStatus instead of status. They throw
 * IllegalStateException when completionStatus is null, so a completed summary without one cannot
 * be rendered.
 */
package app.workflow

import android.content.Context
import app.res.ColorRes
import app.res.StringResources
import app.text.empty
import app.workflow2.WorkflowRestrictionType
import app.workflow2.WorkflowSummary
import workflow.model.ApprovalStatus
import workflow.model.WorkflowStatus

fun WorkflowSummary.getStatusColor(context: Context) =
  context.getColor(
    when (status) {
      WorkflowStatus.COMPLETED -> getStatusColor(completionStatus)
      WorkflowStatus.IN_PROGRESS -> ColorRes.status_color_in_progress
      WorkflowStatus.CANCELED -> ColorRes.status_color_cancelled
      WorkflowStatus.UNKNOWN -> ColorRes.transparent
    }
  )

fun WorkflowSummary.getStatusText(
  context: Context
): String = when (status) {
  // currentStep and stepsCount are passed in that order as the format arguments of the
  // step-counter string.
  WorkflowStatus.IN_PROGRESS -> context.getString(
    StringResources.workflow_step_counter,
    currentStep, stepsCount
  )
  WorkflowStatus.COMPLETED -> getString(completionStatus, context)
  WorkflowStatus.CANCELED -> context.getString(StringResources.workflow_canceled)
  WorkflowStatus.UNKNOWN -> String.empty()
}

/**
 * As with tasks, only IN_PROGRESS gets its own border color, and every other status uses the stop
 * color.
 */
fun WorkflowSummary.getBorderColor() = when (status) {
  WorkflowStatus.IN_PROGRESS -> ColorRes.status_color_in_progress
  else -> ColorRes.status_color_stop
}

/**
 * Used only for completed workflows: APPROVED maps to the completed color and REJECTED to the
 * cancelled color.
 */
private fun getStatusColor(it: ApprovalStatus?) =
  when (it) {
    null -> throw IllegalStateException("Workflow completed without completion status")
    ApprovalStatus.APPROVED -> ColorRes.status_color_completed
    ApprovalStatus.REJECTED -> ColorRes.status_color_cancelled
    ApprovalStatus.UNKNOWN -> ColorRes.transparent
  }

/**
 * Mirrors the color helper above. A rejected completion is labeled as rejected, and null fails in
 * the same way.
 */
private fun getString(it: ApprovalStatus?, context: Context): String {
  return context.getString(
    when (it) {
      null -> throw IllegalStateException("Workflow completed without completion status")
      ApprovalStatus.APPROVED -> StringResources.workflow_completed
      ApprovalStatus.REJECTED -> StringResources.workflow_rejected
      ApprovalStatus.UNKNOWN -> StringResources.empty
    }
  )
}

/**
 * Returns the disabled chip only when the restriction types include DISABLE. A null restriction or
 * null type list falls through to the default chip.
 */
fun WorkflowSummary.getTypeChipData(): ChipData {
  imposedRestriction?.types?.apply {
    if (this.contains(WorkflowRestrictionType.DISABLE)) {
      return ChipData.workflowDisabled
    }
  }
  return ChipData.workflowDefault
}
