/*
 * Sends a new comment on a workflow step through the workflow API in a coroutine tied to the view
 * model. It raises the progress flag around the call and publishes the call's result as a one-off
 * event.
 */
package com.welsafen.workflows.ui.step.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.workflow.contract.WorkflowApi
import com.welsafen.workflow.contract.WorkflowOperationsProvider
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.post
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import workflow.model.MentionStatus

class WorkflowAddCommentViewModel : ViewModel() {
    private val api: WorkflowApi by lazy { WorkflowOperationsProvider.provideWorkflowOperations() }

    val isProgress = KotlinLiveData(false)
    val resultEvent = EventLiveData<Result<MentionStatus>>()

    fun addNewComment(workflowId: String, stepId: String, message: String): Job =
        viewModelScope.launch {
            // An empty message returns before the progress flag is set, so no event is posted.
            if (message.isEmpty())
                return@launch

            isProgress.value = true
            val result = api.addComment(workflowId, stepId, message)
            isProgress.value = false
            resultEvent.post(result)
        }
}
