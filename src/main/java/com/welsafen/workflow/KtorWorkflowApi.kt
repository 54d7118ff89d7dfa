/*
 * Wraps the workflow REST endpoints under one base path as suspend calls that each return a
 * Result, using a single shared Ktor client built from the client info captured at construction.
 * Reads send GET requests with optional query parameters and decode the JSON response into the
 * declared response type. Actions send POST requests with JSON bodies or query parameters, and
 * those returning Unit never read the response body. When demo mode is set at construction, the
 * read calls add a demo flag to every request.
 */
package com.welsafen.workflow

import api.WorkflowsApi
import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonObject
import workflow.model2.ApiSortField
import workflow.model2.CompletionStatusType
import workflow.model2.CompletionStatusType as CompletionStatus
import workflow.model2.FileViewType
import workflow.model2.SortDirectionType
import workflow.model2.StatusType
import workflow.model2.TaskType
import workflow.model2.ViewType
import workflow.request.CompleteWorkflowTaskRequest
import workflow.request.WorkflowApprovalRequest
import workflow.request.WorkflowCommentRequest
import workflow.request.WorkflowOperationRequest
import workflow.response.GetWorkflowResponse
import workflow.response.GetWorkflowsAssociatedWithFileResponse
import workflow.response.GetWorkflowsResponse
import workflow.response.GetWorkflowsTasksResponse
import workflow.response.PostWorkflowCommentResponse
import app.core.ClientInfoHolder
import app.core.emptyObject

/**
 * The demo mode setting is fixed for the object's lifetime, so switching it needs a new instance;
 * only the four GET calls send it.
 */
class KtorWorkflowApi(private val demoModeEnabled: Boolean = false) : WorkflowsApi {
    /**
     * The client info is read once from the holder when the object is created, so later changes in
     * the holder do not reach this instance's client.
     */
    private val clientInfo = ClientInfoHolder.clientInfo
    /**
     * The client comes from the delegate returned by defaultHttpClient, configured with the client
     * info captured just above, and is shared by every call here.
     */
    private val client by defaultHttpClient(clientInfo)
    private val basePath = "rest/public/mobile/2.0/workflows"

    override suspend fun getWorkflow(workflowId: String): Result<GetWorkflowResponse> =
        runCatchingWithContext(Dispatchers.Default) {
            client.get {
                url { appendPathSegments(basePath, workflowId) }
                // takeIf { it } maps false to null and true to true, so the pair carries a value
                // only when demo mode is on.
                addNonNullParameters("demo" to demoModeEnabled.takeIf { it })
            }.body()
        }

    override suspend fun getWorkflows(
        viewType: ViewType,
        creatorId: Int,
        assigneeId: List<Long>,
        status: List<StatusType>,
        completionStatus: List<CompletionStatusType>,
        sortBy: ApiSortField,
        sortDirection: SortDirectionType,
        limit: Int,
        offset: Int
    ): Result<GetWorkflowsResponse> = runCatchingWithContext(Dispatchers.Default) {
        client.get {
            url { appendPathSegments(basePath) }
            // The query gets the enum's value property here, while sortBy and sortDirection below
            // are passed as the objects themselves.
            addNonNullParameters("viewType" to viewType.value)
            // -1 acts as a "not set" marker: takeIf turns it into null, so creatorId = -1 yields a
            // null pair while creatorId = 42 yields 42.
            addNonNullParameters("creatorId" to creatorId.takeIf { it != -1 })
            // Empty filter lists become null, so an empty assigneeId list gives the same pair as
            // no filter at all.
            addNonNullParameters("assigneeId" to assigneeId.takeIf { it.isNotEmpty() })
            addNonNullParameters("status" to status.takeIf { it.isNotEmpty() })
            addNonNullParameters(
                "completionStatus" to completionStatus.takeIf { it.isNotEmpty() }
            )
            addNonNullParameters("sortBy" to sortBy)
            addNonNullParameters("sortDirection" to sortDirection)
            // limit and offset use the same -1 marker; for example, limit = 20 with offset = -1
            // passes 20 and null.
            addNonNullParameters("limit" to limit.takeIf { it != -1 })
            addNonNullParameters("offset" to offset.takeIf { it != -1 })
            addNonNullParameters("demo" to demoModeEnabled.takeIf { it })
        }.body()
    }

    override suspend fun getWorkflowsTasks(
        assignorId: List<Int>,
        status: List<StatusType>,
        taskType: List<TaskType>,
        sortBy: ApiSortField,
        sortDirection: SortDirectionType,
        limit: Int,
        offset: Int
    ): Result<GetWorkflowsTasksResponse> = runCatchingWithContext(Dispatchers.Default) {
        client.get {
            url { appendPathSegments(basePath, "tasks") }
            // Follows the same rules as getWorkflows: empty lists and -1 become null, and sortBy
            // and sortDirection are always passed.
            addNonNullParameters("assignorId" to assignorId.takeIf { it.isNotEmpty() })
            addNonNullParameters("status" to status.takeIf { it.isNotEmpty() })
            addNonNullParameters("taskType" to taskType.takeIf { it.isNotEmpty() })
            addNonNullParameters("sortBy" to sortBy)
            addNonNullParameters("sortDirection" to sortDirection)
            addNonNullParameters("limit" to limit.takeIf { it != -1 })
            addNonNullParameters("offset" to offset.takeIf { it != -1 })
            addNonNullParameters("demo" to demoModeEnabled.takeIf { it })
        }.body()
    }

    override suspend fun cancelWorkflow(
        workflowId: String,
        message: WorkflowOperationRequest
    ): Result<Unit> = runCatchingWithContext(Dispatchers.Default) {
        // The POST's response is not read, so the Result holds Unit and reports only whether the
        // call succeeded.
        client.post {
            url { appendPathSegments(basePath, workflowId, "/cancel") }
            // The JSON content type tells the client's serializer how to encode the request object
            // given to setBody.
            contentType(ContentType.Application.Json)
            setBody(message)
        }
    }

    override suspend fun getWorkflowsAssociatedWithFile(
        groupId: String,
        viewType: FileViewType
    ): Result<GetWorkflowsAssociatedWithFileResponse> =
        runCatchingWithContext(Dispatchers.Default) {
            client.get {
                url { appendPathSegments(basePath, "file", groupId) }
                // Like getWorkflows, this sends the enum's value property rather than the enum
                // itself.
                addNonNullParameters("viewType" to viewType.value)
                addNonNullParameters("demo" to demoModeEnabled.takeIf { it })
            }.body()
        }

    override suspend fun completeWorkflowTask(
        workflowId: String,
        taskId: String,
        complete: CompleteWorkflowTaskRequest
    ): Result<Unit> = runCatchingWithContext(Dispatchers.Default) {
        client.post {
            url { appendPathSegments(basePath, workflowId, "/tasks/", taskId, "/complete") }
            contentType(ContentType.Application.Json)
            setBody(complete)
        }
    }

    override suspend fun addCommentToWorkflow(
        workflowId: String,
        comment: WorkflowCommentRequest
    ): Result<PostWorkflowCommentResponse> = runCatchingWithContext(Dispatchers.Default) {
        client.post {
            url { appendPathSegments(basePath, workflowId, "/comments") }
            contentType(ContentType.Application.Json)
            setBody(comment)
        }.body()
    }

    override suspend fun workflowsReviewApproveFreeze(workflowId: String): Result<Unit> =
        runCatchingWithContext(Dispatchers.Default) {
            client.post {
                url { appendPathSegments(basePath, "review-approve", workflowId, "freeze-entities") }
                // No body is set; only the content type header goes with this POST.
                contentType(ContentType.Application.Json)
            }
        }

    override suspend fun workflowsReviewApproveUnfreeze(
        workflowId: String,
        completionStatus: StatusType,
        completionStatusCode: CompletionStatus
    ): Result<Unit> = runCatchingWithContext(Dispatchers.Default) {
        client.post {
            url {
                appendPathSegments(
                    basePath,
                    "review-approve",
                    workflowId,
                    "unfreeze-entities"
                )
            }
            contentType(ContentType.Application.Json)
            // Ktor's parameter() appends value.toString(), so these enums are sent by their string
            // form, not by a value property as in the GET calls.
            parameter("completion_status", completionStatus)
            parameter("completion_status_code", completionStatusCode)
        }
    }

    override suspend fun workflowsReviewApproveRendition(
        workflowId: String,
        entryId: String,
        signaturePageOnly: Boolean
    ): Result<Unit> = runCatchingWithContext(Dispatchers.Default) {
        client.post {
            url { appendPathSegments(basePath, "review-approve", workflowId, "approval", entryId, "rendition") }
            contentType(ContentType.Application.Json)
            // The Boolean is always sent, as the string "true" or "false".
            parameter("signaturePageOnly", signaturePageOnly)
        }
    }

    override suspend fun workflowsReviewApproveTask(
        workflowId: String,
        taskId: String,
        approval: WorkflowApprovalRequest?
    ): Result<Unit> = runCatchingWithContext(Dispatchers.Default) {
        client.post {
            url {
                appendPathSegments(
                    basePath,
                    "review-approve",
                    workflowId,
                    "/tasks",
                    taskId,
                    "/approve"
                )
            }
            contentType(ContentType.Application.Json)
            // A null approval falls back to JsonObject.emptyObject(), so a JSON body is still sent
            // when the caller gives no approval details.
            setBody(approval ?: JsonObject.emptyObject())
        }
    }
}
