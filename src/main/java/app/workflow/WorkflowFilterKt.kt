/*
 * Derives status, type and assignment strings from each WorkflowFilter variant. Status may be
 * null, while type and assignment always return text, with "ANY" standing for an absent type.
 */
package app.workflow

import app.workflows.WorkflowFilter

/**
 * WorkflowsForFile reuses filterType as its status, so its status and type come from the same
 * field.
 */
fun WorkflowFilter.status(): String? = when (this) {
  is WorkflowFilter.TasksAssignedToMe -> status?.name
  is WorkflowFilter.WorkflowsICreated -> status?.name
  is WorkflowFilter.WorkflowsForFile -> filterType?.name
}

fun WorkflowFilter.type(): String = when (this) {
  is WorkflowFilter.TasksAssignedToMe -> taskType.nameFromNullable()
  is WorkflowFilter.WorkflowsICreated -> "ANY"
  is WorkflowFilter.WorkflowsForFile -> filterType.nameFromNullable()
}

fun WorkflowFilter.assignment(): String = when (this) {
  is WorkflowFilter.TasksAssignedToMe -> "TASKS_ASSIGNED_TO_ME"
  is WorkflowFilter.WorkflowsICreated -> "WORKFLOWS_I_CREATED"
  is WorkflowFilter.WorkflowsForFile -> "WORKFLOWS_FOR_FILE"
}

/**
 * Returns the constant's name, or "ANY" when the receiver is null.
 */
fun Enum<*>?.nameFromNullable() = this?.name ?: "ANY"
