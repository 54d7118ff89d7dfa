package com.welsafen.workflows;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.WorkflowArea;
import com.welsafen.workflow.WorkflowHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Workflows tab, hosted as the main screen's pager hosts it, lists the tasks the server gives alice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WorkflowsTabJobTest {

    @Test
    public void workflowsTabListsMyTasks() {
        openTab();
    }

    /** Logs alice in, gives her a to-do task due on Mar 15, 2031 on the server and shows the tab's list of it. */
    static View openTab() {
        Launcher.logInAsAlice();
        WorkflowArea.start(StandInServer.start().store().domain("acme"), "bob", "Review welcome", "TODO", "/Shared/Welcome.txt", new String[] {"TODO"}, "alice")
                .steps.get(0).dueDate = java.time.LocalDate.of(2031, 3, 15).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        View root = showTab();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).containsAll(java.util.List.of("Step 1", "Welcome.txt", "Due Mar 15, 2031")));
        return root;
    }

    /** Shows the tab's list of the logged-in user's tasks. */
    static View showTab() {
        // Hosted as the main screen's pager hosts a tab (the main screen itself is another part's).
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkflowHostFragment tab = new WorkflowHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The pager tells the tab it is shown.
        tab.onResumeFragment();
        return tab.requireView();
    }
}
