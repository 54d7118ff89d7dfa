package workflowapi

import ai.state.UiState
import cloud.galtavel.FileRow2

/**
 * Looks up the file a workflow is attached to, by its group id, so the workflow screens know whether
 * the user can open it; the app supplies the lookup (WorkflowIntegrationModule).
 */
class FetchWorkflowService private constructor(
    private val fetcher: suspend (String) -> UiState<FileRow2>
) {

    suspend fun check(groupId: String): UiState<FileRow2> = fetcher(groupId)

    companion object Factory {
        fun create(fetcher: suspend (String) -> UiState<FileRow2>) = FetchWorkflowService(fetcher)
    }
}
