/*
 * Defines the two outcomes a WorkflowActivity launch reports to its caller.
 */
package com.welsafen.workflows.ui.activity

sealed class WorkflowActivityResult {
    object WorkflowActivityCancelled : WorkflowActivityResult()
    object WorkflowActivityCompleted : WorkflowActivityResult()
}
