package com.welsafen.workflows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.welsafen.adminaccess.AdminUsersJobTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.WorkflowArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Workflows tab's main filter switched to "workflows I created": the list gives the workflow alice started
 * (on plan.txt, for bob, due as its last step is) instead of her tasks; switched back, her task on Welcome.txt again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WorkflowsICreatedJobTest {

    @Test
    public void mainFilterSwitchesToMyWorkflows() {
        View tab = WorkflowsTabJobTest.openTab();
        WorkflowArea.start(StandInServer.start().store().domain("acme"), "alice", "Check plan", "TODO",
                "/Shared/Projects/plan.txt", new String[] {"TODO"}, "bob")
                .steps.get(0).dueDate = java.time.LocalDate.of(2031, 4, 2).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();

        AdminUsersJobTest.clickText("Workflow assigned to me");
        pick("Workflow assignee workflow i created");
        Launcher.waitFor(() -> Launcher.visibleTexts(tab).containsAll(java.util.List.of("plan.txt", "Due Apr 2, 2031")) && !Launcher.visibleTexts(tab).contains("Welcome.txt"));

        AdminUsersJobTest.clickText("Workflow i created");
        pick("Workflow assignee tasks assigned to me");
        Launcher.waitFor(() -> Launcher.visibleTexts(tab).contains("Welcome.txt") && !Launcher.visibleTexts(tab).contains("plan.txt"));
    }

    /** Ticks the filter dialog's option of that text. */
    static void pick(String text) {
        Launcher.waitFor(() -> radio(AdminUsersJobTest.top(), text) != null);
        radio(AdminUsersJobTest.top(), text).performClick();
        // The dialog closes 100 ms after the tick (a delay of the paused main clock): let the clock run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Launcher.pause(1000);
    }

    private static RadioButton radio(View view, String text) {
        if (view instanceof RadioButton && text.contentEquals(((RadioButton) view).getText())) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = radio(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
