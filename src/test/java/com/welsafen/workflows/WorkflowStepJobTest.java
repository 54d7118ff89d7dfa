package com.welsafen.workflows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.color.MaterialColors;
import com.welsafen.adminaccess.AdminUsersJobTest;
import com.welsafen.aiassistant.AiNegativeFeedbackJobTest;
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

/** A task opened from the Workflows tab is completed on its step screen; the server's task is done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WorkflowStepJobTest {

    @Test
    public void completesTodoFromTheList() {
        View list = WorkflowsTabJobTest.openTab();
        Launcher.find(list, CardView.class).performClick();
        // Robolectric only records the intent that the card's click sent and starts nothing, so
        // the step activity is built from that intent here.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity step = Robolectric.buildActivity(WorkflowActivity.class, open).setup().get();
        View root = step.getWindow().getDecorView();
        // Waits until the step pager holds at least one page, so the step has loaded before its
        // button is pressed.
        Launcher.waitFor(() -> Launcher.find(root, androidx.viewpager2.widget.ViewPager2.class).getAdapter().getItemCount() > 0);
        root.findViewById(root.getResources().getIdentifier("positiveButton", "id", "com.welsafen.mobile")).performClick();
        // A fixed one-second pause gives the sheet time to show before the newest window is
        // searched for it.
        Launcher.pause(1000);
        View sheet = AdminUsersJobTest.top();
        android.widget.TextView comment = sheet.findViewById(sheet.getResources().getIdentifier("edit_text_comment", "id", "com.welsafen.mobile"));
        assertEquals("Add comment", String.valueOf(comment.getHint()));
        // its hint reads on the sheet
        assertTrue(AiNegativeFeedbackJobTest.contrast(MaterialColors.getColor(comment, com.google.android.material.R.attr.colorSurface), comment.getCurrentHintTextColor()) >= 4.5);
        // a bottom sheet: as wide as the screen, down to its foot (collapsed, it may run below it)
        View panel = sheet.findViewById(sheet.getResources().getIdentifier("design_bottom_sheet", "id", "com.welsafen.mobile"));
        int[] at = new int[2];
        // The panel's top plus its height must reach the screen's foot. For example, on a 1920 px
        // screen a panel at y 1200 needs at least 720 px, and a collapsed sheet may run past it,
        // hence >=.
        panel.getLocationOnScreen(at);
        assertEquals(sheet.getResources().getDisplayMetrics().widthPixels, panel.getWidth());
        assertTrue(at[1] + panel.getHeight() >= sheet.getResources().getDisplayMetrics().heightPixels);
        AdminUsersJobTest.clickText("Todo task complete");
        // The store is read directly and polled below, since the completion reaches the server
        // only after the click has been handled.
        WorkflowArea.Workflow workflow = WorkflowArea.workflows(StandInServer.start().store().domain("acme")).get(0);
        Launcher.waitFor(() -> "COMPLETED".equals(workflow.steps.get(0).tasks.get(0).status));
    }
}
