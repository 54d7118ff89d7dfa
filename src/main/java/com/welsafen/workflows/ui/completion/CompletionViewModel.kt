/*
 * Lets the signed-in user finish one workflow step by approving, rejecting or completing their own
 * task in it. Each action runs in viewModelScope and first finds the user's task within the step.
 * Input checks and a missing task post a result at once and leave isProgress untouched. Otherwise
 * isProgress is set to true around a single WorkflowApi call, and the call's Result becomes one
 * CompletionResult posted to resultEvent. domainName is filled once, asynchronously, at
 * construction.
 */
package com.welsafen.workflows.ui.completion

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.WorkflowEvents
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.featureflag.WorkflowFlag
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.user.UserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.workflow2.Task2
import app.workflow2.TaskDetails
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.welsafen.workflow.contract.WorkflowApi
import com.welsafen.workflow.contract.WorkflowOperationsProvider
import workflow.model.TaskStatus
import app.text.empty
import user.HtmlDomainDecoder

class CompletionViewModel(
    app: Application,
    private val workflowId: String,
    private val step: TaskDetails,
) : AndroidViewModel(app), KoinComponent {
    private val prefs: CurrentUserPrefsManager by inject()
    private val userManager: UserManager by inject()
    /**
     * Created on first access, so only an action that reaches its API call builds it.
     */
    private val api: WorkflowApi by lazy { WorkflowOperationsProvider.provideWorkflowOperations() }

    /**
     * True only while an API call is running; checks that fail early never set it.
     */
    val isProgress = KotlinLiveData(false)
    val resultEvent = EventLiveData<CompletionResult>()
    val domainName = MutableStateFlow(String.empty())

    init {
        viewModelScope.launch {
            // The decoded name arrives after construction, so collectors can see the initial value
            // first.
            domainName.value = HtmlDomainDecoder().decodedDomainDisplayName(prefs.get(UserPrefs.DomainDisplayName))
        }
    }

    // The task of this step assigned to the current user, or null when there is none.
    private suspend fun getUserTask(): Task2? {
        val user = userManager.current() ?: return null
        // A task matches only if its assignee's id equals the current user's uid. The first match
        // wins, and tasks with a null assignee never match.
        return step.assigneeTasks.firstOrNull { it.assignee?.id == user.uid }
    }

    fun approveTask(
        username: String,
        password: String,
        message: String,
    ) = viewModelScope.launch {
        // Credentials are checked before the reason, so a signature step with every field blank
        // reports emptyCredentials.
        if (step.signatureRequired && (username.isEmpty() || password.isEmpty())) {
            resultEvent.post(CompletionResult.emptyCredentials)
            return@launch
        }
        if (step.signatureRequired && message.isEmpty()) {
            resultEvent.post(CompletionResult.emptyReason)
            return@launch
        }
        val task = getUserTask()
        // No signed-in user and no matching task both report NetworkError.
        if (task == null) {
            resultEvent.post(CompletionResult.NetworkError)
            return@launch
        }
        isProgress.setValue(true)
        val result =
            if (!step.signatureRequired) {
                api.approveTask(workflowId, task.id, null)
            } else {
                // In this branch signatureRequired is already true, so the message is always sent.
                api.approveTaskWithSignature(
                    workflowId,
                    task.id,
                    username,
                    password,
                    if (step.signatureRequired) message else null,
                )
            }
        val error = result.exceptionOrNull()
        // Any exception carried by the Result is mapped by CompletionResult.fromError; success
        // reports APPROVED.
        val completionResult = if (error == null) CompletionResult.Success(TaskStatus.APPROVED) else CompletionResult.fromError(error)
        // Progress is cleared before the result is posted, so the result handler already sees
        // progress off.
        isProgress.setValue(false)
        resultEvent.post(completionResult)
    }

    suspend fun commentsEnabled(): Boolean {
        return prefs.get(WorkflowFlag.CommentsEnabled)
    }

    /**
     * A null message is passed to the API unchanged.
     */
    fun completeReviewTask(message: String? = null) = viewModelScope.launch {
        val task = getUserTask()
        if (task == null) {
            resultEvent.post(CompletionResult.NetworkError)
            return@launch
        }
        isProgress.setValue(true)
        val result = api.completeReviewTask(workflowId, task.id, message)
        val error = result.exceptionOrNull()
        val completionResult = if (error == null) CompletionResult.Success(TaskStatus.COMPLETED) else CompletionResult.fromError(error)
        isProgress.setValue(false)
        resultEvent.post(completionResult)
    }

    fun completeTodoTask(message: String? = null) = viewModelScope.launch {
        val task = getUserTask()
        if (task == null) {
            resultEvent.post(CompletionResult.NetworkError)
            return@launch
        }
        isProgress.setValue(true)
        val result = api.completeTodoTask(workflowId, task.id, message)
        val error = result.exceptionOrNull()
        val completionResult = if (error == null) CompletionResult.Success(TaskStatus.COMPLETED) else CompletionResult.fromError(error)
        isProgress.setValue(false)
        resultEvent.post(completionResult)
    }

    /**
     * Only builds and logs an analytics event from the step and the given values; it sends no
     * workflow request.
     */
    fun logFinish(
        status: TaskStatus,
        comment: String?,
        imageCount: Int,
    ) {
        WorkflowEvents.taskFinish(
            step.id,
            workflowId,
            comment,
            step.type.name,
            status.name,
            imageCount,
        ).log()
    }

    fun rejectTask(message: String) = viewModelScope.launch {
        // A reason is required only while comments are enabled. The flag is read again below, and
        // when it is off even a non-empty message is sent as null.
        if (commentsEnabled() && message.isEmpty()) {
            resultEvent.post(CompletionResult.emptyReason)
            return@launch
        }
        val task = getUserTask()
        if (task == null) {
            resultEvent.post(CompletionResult.NetworkError)
            return@launch
        }
        isProgress.setValue(true)
        val result =
            api.rejectApprovalTask(
                workflowId,
                task.id,
                if (commentsEnabled().not()) {
                    null
                } else {
                    message
                },
            )
        val error = result.exceptionOrNull()
        // A successful rejection reports REJECTED; failures map the same way as the other actions.
        val completionResult = if (error == null) CompletionResult.Success(TaskStatus.REJECTED) else CompletionResult.fromError(error)
        isProgress.setValue(false)
        resultEvent.post(completionResult)
    }
}
