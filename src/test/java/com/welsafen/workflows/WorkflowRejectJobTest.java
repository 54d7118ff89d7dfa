package com.welsafen.workflows;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

/**
 * J17: an approval step rejected. With workflow comments on (acme's features), a rejection without a reason is
 * refused on the screen and the task stays open; with a reason the server's workflow is rejected and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WorkflowRejectJobTest {

    @Test
    public void rejectNeedsAReason() {
        Launcher.logInAsAlice();
        WorkflowArea.Workflow workflow = WorkflowArea.start(StandInServer.start().store().domain("acme"), "bob", "Approve welcome",
                "APPROVAL", "/Shared/Welcome.txt", new String[] {"APPROVAL"}, "alice");
        WorkflowArea.Task task = workflow.steps.get(0).tasks.get(0);
        // As a workflow link opens it (WorkflowActivityContract's extras).
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WorkflowActivity.class)
                .putExtra(WorkflowActivity.EXTRA_WORKFLOW_ID, workflow.id)
                .putExtra(WorkflowActivity.EXTRA_TASK_ID, task.id);
        Activity step = Robolectric.buildActivity(WorkflowActivity.class, open).setup().get();
        View root = step.getWindow().getDecorView();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).contains("Workflow reject"));
        AdminUsersJobTest.clickText("Workflow reject");

        AdminUsersJobTest.clickText("Reject task complete");
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("Workflow enter reason"));
        assertEquals("IN_PROGRESS", task.status);

        Launcher.find(AdminUsersJobTest.top(), EditText.class).setText("Wrong revision");
        AdminUsersJobTest.clickText("Reject task complete");
        Launcher.waitFor(() -> "REJECTED".equals(workflow.status));
        assertEquals("Wrong revision", task.message);
    }
}
