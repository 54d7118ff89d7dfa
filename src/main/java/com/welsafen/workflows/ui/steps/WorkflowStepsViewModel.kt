/*
 * Loads one workflow for the steps screen and publishes its state through a StateFlow that starts
 * as EmptyDetailsItem. Construction triggers the first load. Each refresh launches a coroutine in
 * viewModelScope that checks the feature flag, fetches the workflow, checks its file when it has
 * one, and maps the outcome to a DetailsItemState. The remaining methods log analytics events and,
 * on close, post an activity result whose kind depends on whether refreshAfterCompletion was
 * called.
 */
package com.welsafen.workflows.ui.steps

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.FileOpenEvents.openFile
import com.welsafen.analytics.events.WorkflowEvents.taskClose
import com.welsafen.analytics.events.WorkflowEvents.taskOpenFile
import com.welsafen.analytics.events.WorkflowEvents.taskShow
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.core.http.BadResponseException
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.workflows.ui.activity.WorkflowActivityResult
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import workflowapi.FetchWorkflowService
import com.welsafen.workflow.contract.WorkflowQueries
import com.welsafen.workflow.contract.WorkflowQueriesFactory
import ai.state.UiState
import app.workflow2.EntityInfo.FileEntityInfo
import app.workflow2.TaskDetails
import app.workflow2.Workflow
import app.workflow2.WorkflowRestrictionType

class WorkflowStepsViewModel(
    application: Application,
    private val workflowId: String,
    val taskId: String?,
) : AndroidViewModel(application), KoinComponent {

    /**
     * Set by refreshAfterCompletion and never cleared here, so once set, every later onClose posts
     * the completed result.
     */
    private var refreshAfterCompletion = false

    private val prefs: CurrentUserPrefsManager by inject()
    private val workflowQueries: WorkflowQueries by lazy { WorkflowQueriesFactory.provideWorkflowQueries() }
    private val permissionController: FetchWorkflowService by inject()

    private val mutableDetailsItem = MutableStateFlow<DetailsItemState>(DetailsItemState.EmptyDetailsItem)
    val activityResultEvent = EventLiveData<WorkflowActivityResult>()

    private suspend fun checkFile(groupId: String) = permissionController.check(groupId)

    /**
     * Each call launches a new coroutine. The flag check comes first, so a disabled feature shows
     * the permissions error without fetching anything.
     */
    private fun getDetailsItemById(id: String) = viewModelScope.launch {
        if (!prefs.get(GeneralFlag.WorkflowEnabled)) {
            mutableDetailsItem.value = DetailsItemState.PermissionsError(isFeatureEnabled = false)
            return@launch
        }

        // Progress is shown only after the flag check passes.
        mutableDetailsItem.value = DetailsItemState.Progress
        workflowQueries.getWorkflow(id).onSuccess { workflow ->
            // Workflows not attached to a file fall back to the cancelled status
            val status = (workflow.entityInfo as? FileEntityInfo)?.let { checkFile(it.groupId) }
                ?: UiState.Cancelled

            // A DISABLE restriction outranks the file status. Without one, a Loading status from
            // the file check is shown as the offline network error. Any other status, including
            // Cancelled for workflows without a file, yields Loaded.
            val imposedRestriction = workflow.imposedRestriction
            mutableDetailsItem.value = if (imposedRestriction != null &&
                imposedRestriction.types.contains(WorkflowRestrictionType.DISABLE)
            ) {
                DetailsItemState.Unsupported(imposedRestriction.message)

            } else if (status == UiState.Loading) {
                DetailsItemState.NetworkError()

            } else {
                DetailsItemState.Loaded(workflow, status)
            }

        }.onFailure { error ->
            mutableDetailsItem.value = when ((error as? BadResponseException)?.httpStatus) {
                // A 403 carried by a BadResponseException means no permission, with the feature
                // still enabled. Any other error becomes NetworkError with the server message. If
                // the error is not a BadResponseException, the message is null, which gives the
                // offline variant.
                HttpStatusCode.Forbidden -> DetailsItemState.PermissionsError()

                else -> DetailsItemState.NetworkError((error as? BadResponseException)?.errorMessage)
            }
        }
    }

    fun detailsItem(): StateFlow<DetailsItemState> = mutableDetailsItem.asStateFlow()

    fun logOpen(fileName: String, entryId: String?) {
        taskOpenFile(workflowId, entryId)
            .log()

        openFile("WORKFLOW", fileName)
            .log()
    }

    /**
     * stepNumber must be a valid index into steps, or the lookup throws.
     */
    fun logShow(detailsItem: Workflow, stepNumber: Int) {
        val step = detailsItem.steps[stepNumber]

        logShow(detailsItem, step)
    }

    private fun logShow(workflow: Workflow, step: TaskDetails) {
        taskShow(
            stepId = step.id,
            workflowId = workflowId,
            fileId = (workflow.entityInfo as? FileEntityInfo)?.entryId,
            taskType = step.type.name,
            stepCount = workflow.stepsCount,
        )
            .log()
    }

    /**
     * The close analytics event is logged only on the cancelled path.
     */
    fun onClose() {
        if (refreshAfterCompletion) {
            activityResultEvent.post(WorkflowActivityResult.WorkflowActivityCompleted)
        } else {
            activityResultEvent.post(WorkflowActivityResult.WorkflowActivityCancelled)
            taskClose(workflowId = workflowId)
                .log()
        }
    }

    fun refresh() {
        getDetailsItemById(workflowId)
    }

    fun refreshAfterCompletion() {
        refreshAfterCompletion = true
        refresh()
    }

    /**
     * Kept after all property declarations, because Kotlin runs initializers in declaration order
     * and refresh needs prefs, workflowQueries and mutableDetailsItem already set up.
     */
    init {
        refresh()
    }
}
