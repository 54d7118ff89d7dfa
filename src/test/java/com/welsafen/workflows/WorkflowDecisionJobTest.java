package com.welsafen.workflows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.welsafen.adminaccess.AdminUsersJobTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.WorkflowArea;
import com.welsafen.workflows.ui.activity.WorkflowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Approval steps decided on the step screen by touch. With workflow comments on (acme's features), a rejection
 * without a reason is refused on the screen and the task stays open; with a reason the server's workflow is rejected
 * and keeps it, the step screen shows it with its day, its back button leaves it and the Workflows tab's completed "workflows I
 * created" show the rejected workflow (alice's own, her step).
 * Another workflow's step approved (no signature asked) completes that workflow as approved. A step that asks for
 * the approver's signature is refused with wrong credentials and approved with alice's own, with a reason picked from
 * the drop-down that typing offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "w411dp-h891dp")
public class WorkflowDecisionJobTest {

    @Test
    public void rejectNeedsAReasonApproveCompletes() {
        Launcher.logInAsAlice();
        WorkflowArea.Workflow workflow = approval("alice", "Approve welcome");
        WorkflowArea.Task task = workflow.steps.get(0).tasks.get(0);
        Activity step = open(workflow, "Workflow reject");
        Launcher.waitFor(() -> Launcher.visibleTexts(step.getWindow().getDecorView()).contains("Add comment"));
        tap("negativeButton");
        View reasonField = field(AdminUsersJobTest.top(), "messageEditText");
        assertTrue(reasonField.getHeight() >= 48 * reasonField.getResources().getDisplayMetrics().density);

        tap("confirmButton");
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("Workflow enter reason"));
        assertEquals("IN_PROGRESS", task.status);

        Launcher.find(AdminUsersJobTest.top(), EditText.class).setText("Wrong revision");
        tap("confirmButton");
        Launcher.waitFor(() -> "REJECTED".equals(workflow.completionStatus));
        assertEquals("Wrong revision", task.message);
        String day = new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US).format(new java.util.Date(task.completionDate));
        Launcher.waitFor(() -> Launcher.visibleTexts(step.getWindow().getDecorView()).toString().contains("Workflow rejected by you " + day));
        assertFalse(Launcher.visibleTexts(step.getWindow().getDecorView()).contains("Add comment"));
        tap("backButton");
        assertTrue(step.isFinishing());
        View tab = WorkflowsTabJobTest.showTab();
        AdminUsersJobTest.clickText("Workflow assigned to me");
        WorkflowsICreatedJobTest.pick("Workflow assignee workflow i created");
        AdminUsersJobTest.clickText("Workflow filter status in progress");
        WorkflowsICreatedJobTest.pick("Workflow filter status complete");
        Launcher.waitFor(() -> Launcher.visibleTexts(tab).contains("Workflow rejected"));

        WorkflowArea.Workflow other = approval("bob", "Approve plan");
        open(other, "Workflow approve");
        tap("positiveButton");
        tap("confirmButton");
        Launcher.waitFor(() -> "COMPLETED".equals(other.status));
        assertEquals("APPROVED", other.completionStatus);
        assertEquals("APPROVED", other.steps.get(0).tasks.get(0).status);

        WorkflowArea.Workflow signed = approval("bob", "Sign welcome");
        signed.steps.get(0).signatureRequired = true;
        open(signed, "Workflow approve");
        tap("positiveButton");
        View sheet = AdminUsersJobTest.top();
        assertTrue(field(sheet, "usernameEditText").isShown());
        field(sheet, "usernameEditText").setText("alice");
        field(sheet, "passwordEditText").setText("bob-pass");
        AutoCompleteTextView reason = (AutoCompleteTextView) field(sheet, "messageEditText");
        // the window manager shows the sheet's window and gives it focus, as Robolectric does for an activity's only
        Object window = ReflectionHelpers.callInstanceMethod(sheet, "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(window, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(window, "windowFocusChanged", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Launcher.idle();
        reason.requestFocus();
        reason.setText("Appr");
        Launcher.waitFor(reason::isPopupShowing);
        ListView reasons = Launcher.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("Approved with comments", reasons.getAdapter().getItem(1));
        reasons.performItemClick(null, 1, 1);
        tap("confirmButton");
        Launcher.waitFor(() -> Launcher.visibleTexts(sheet).contains("Invalid username or password"));
        assertEquals("IN_PROGRESS", signed.steps.get(0).tasks.get(0).status);

        field(sheet, "passwordEditText").setText("alice-pass");
        // the refusal's message (a snackbar over the sheet's foot) goes before the next touch, as a user waits for it
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        tap("confirmButton");
        Launcher.waitFor(() -> "COMPLETED".equals(signed.status));
        assertEquals("Approved with comments", signed.steps.get(0).tasks.get(0).message);
    }

    private static EditText field(View root, String id) {
        return root.findViewById(root.getResources().getIdentifier(id, "id", "com.welsafen.mobile"));
    }

    /** Touches the newest window's view of that id at its centre, as a finger does, and waits for the answer. */
    private static void tap(String id) {
        View root = AdminUsersJobTest.top();
        Launcher.tap(root.findViewById(root.getResources().getIdentifier(id, "id", "com.welsafen.mobile")));
        Launcher.pause(1500);
    }

    private static WorkflowArea.Workflow approval(String creator, String name) {
        return WorkflowArea.start(StandInServer.start().store().domain("acme"), creator, name,
                "APPROVAL", "/Shared/Welcome.txt", new String[] {"APPROVAL"}, "alice");
    }

    /** Opens the workflow's step screen as a workflow link does (WorkflowActivityContract's extras); waits for the button. */
    private static Activity open(WorkflowArea.Workflow workflow, String button) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WorkflowActivity.class)
                .putExtra(WorkflowActivity.EXTRA_WORKFLOW_ID, workflow.id)
                .putExtra(WorkflowActivity.EXTRA_TASK_ID, workflow.steps.get(0).tasks.get(0).id);
        Activity step = Robolectric.buildActivity(WorkflowActivity.class, open).setup().get();
        View root = step.getWindow().getDecorView();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).contains(button));
        return step;
    }
}
