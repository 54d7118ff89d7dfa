package com.welsafen.workflow

import android.app.Application
import com.welsafen.standin.StandInServer
import com.welsafen.standin.signInAcme
import com.welsafen.standin.WorkflowArea
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import workflow.model2.ApiSortField
import workflow.model2.CompleteTaskActionType
import workflow.model2.CompletionStatusType
import workflow.model2.FileViewType
import workflow.model2.SortDirectionType
import workflow.model2.StatusType
import workflow.model2.TaskType
import workflow.model2.ViewType
import workflow.request.CompleteWorkflowTaskRequest
import workflow.request.WorkflowCommentRequest

/** The workflows tab's lists, one file's workflows and acting on a step, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkflowApiTest {
    /**
     * The store is reset as each test instance is made, since JUnit builds one instance per test.
     */
    private val server = StandInServer.start().also { it.reset() }
    private val acme = server.store().domain("acme")

    private fun signIn(user: String): KtorWorkflowApi {
        signInAcme(user)
        return KtorWorkflowApi()
    }

    @Test
    fun myTasksAndWorkflowsIcreatedThenCompleteAndComment() = runBlocking {
        // Seeds the workflow in the server's store directly, not through the API.
        val wf = WorkflowArea.start(acme, "alice", "Review plan", "TODO", "/Shared/Projects/plan.txt", arrayOf("TODO", "TODO"), "bob")
        val bob = signIn("bob")
        val tasks = bob.getWorkflowsTasks(emptyList(), listOf(StatusType.IN_PROGRESS), listOf(TaskType.TODO), ApiSortField.DUE_DATE, SortDirectionType.DESC, 20, 0).getOrThrow()
        assertEquals(listOf("Review plan"), tasks.results.map { it.workflow.name })
        assertEquals("alice", tasks.results.single().assignor.username)

        val detail = bob.getWorkflow(wf.id).getOrThrow()
        // Comments attach to a step, so the first step's id is read from the workflow's detail.
        bob.addCommentToWorkflow(wf.id, WorkflowCommentRequest(detail.steps[0].id, "On it")).getOrThrow()
        bob.completeWorkflowTask(wf.id, tasks.results.single().id, CompleteWorkflowTaskRequest(CompleteTaskActionType.COMPLETE, null)).getOrThrow()
        val after = bob.getWorkflow(wf.id).getOrThrow()
        // Completing the first step's task completes that step and moves on to the second, which
        // stays in progress without a completion date.
        assertEquals(listOf(StatusType.COMPLETED, StatusType.IN_PROGRESS), after.steps.map { it.status })
        assertEquals(listOf(true, false), after.steps.map { it.completionDate != null })
        assertEquals("On it", after.steps[0].comments.single().message)

        val alice = signIn("alice")
        // The creator's numeric uid is read from the store and given as the user for the My
        // Workflows view.
        val mine = alice.getWorkflows(ViewType.MY_WORKFLOWS, acme.user("alice").uid.toInt(), emptyList(), emptyList(), emptyList(), ApiSortField.CREATION_DATE, SortDirectionType.DESC, 20, 0).getOrThrow()
        // The pair 2 to 2 means the workflow now stands at the second of its two steps.
        assertEquals(listOf(2 to 2), mine.results.map { it.currentStepNum to it.totalSteps })
        val onFile = alice.getWorkflowsAssociatedWithFile(acme.find("/Shared/Projects/plan.txt").id, FileViewType.ALL).getOrThrow()
        // The file's workflows count this one as active, as it is not finished.
        assertEquals(1, onFile.count.active)
    }

    @Test
    fun rejectingEndsTheWorkflowAndOthersCannotAct() = runBlocking {
        val wf = WorkflowArea.start(acme, "alice", "Approve", "APPROVAL", "/Shared/Welcome.txt", arrayOf("APPROVAL"), "bob")
        val alice = signIn("alice")
        val task = wf.steps[0].tasks[0].id
        // The starter is not the step's assignee, so completing fails as a Result rather than
        // throwing.
        assertTrue(alice.completeWorkflowTask(wf.id, task, CompleteWorkflowTaskRequest(CompleteTaskActionType.COMPLETE, null)).isFailure)
        val bob = signIn("bob")
        bob.completeWorkflowTask(wf.id, task, CompleteWorkflowTaskRequest(CompleteTaskActionType.REJECT, "No")).getOrThrow()
        val rejected = bob.getWorkflow(wf.id).getOrThrow()
        // Rejecting the only step completes the workflow with a rejected outcome.
        assertEquals(StatusType.COMPLETED to CompletionStatusType.REJECTED, rejected.status to rejected.workflowCompletionStatus)
    }
}
