/*
 * Launches WorkflowActivity for a workflow id and an optional task id, and turns its result code
 * into a WorkflowActivityResult.
 */
package com.welsafen.workflows.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class WorkflowActivityContract : ActivityResultContract<Pair<String, String?>, WorkflowActivityResult>() {
    override fun createIntent(context: Context, input: Pair<String, String?>): Intent {
        val (workflowId, taskId) = input
        return Intent(context, WorkflowActivity::class.java).apply {
            putExtra(WorkflowActivity.EXTRA_WORKFLOW_ID, workflowId)
            putExtra(WorkflowActivity.EXTRA_TASK_ID, taskId)
        }
    }

    /**
     * RESULT_OK becomes completed. Every other code, such as RESULT_DEFAULT or RESULT_CANCELED,
     * becomes cancelled, and the result intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): WorkflowActivityResult {
        return when (resultCode) {
            Activity.RESULT_OK -> WorkflowActivityResult.WorkflowActivityCompleted
            else -> WorkflowActivityResult.WorkflowActivityCancelled
        }
    }
}
