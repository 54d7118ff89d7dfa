/*
 * Checks that a file's workflows screen lists only the workflows on that file. Two workflows are
 * started on the server: one on Welcome.txt and one on plan.txt under Projects. The details
 * screen's workflows action then starts the intent that builds FileWorkflowsActivity, and the
 * first RecyclerView there must show Welcome.txt but not plan.txt.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.WorkflowArea;
import com.welsafen.workflows.ui.activity.FileWorkflowsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A file's Workflows action opens the workflows of that file as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class FileWorkflowsJobTest {

    @Test
    public void listsTheWorkflowsOfTheFile() {
        FileInformationActivity details = Actions.details("/Shared/Welcome.txt");
        WorkflowArea.start(Actions.acme(), "alice", "Review welcome", "TODO", "/Shared/Welcome.txt", new String[] {"TODO"}, "bob");
        WorkflowArea.start(Actions.acme(), "alice", "Check plan", "TODO", "/Shared/Projects/plan.txt", new String[] {"TODO"}, "bob");
        Actions.select(details).onWorkflowsSelected();
        Activity screen = Robolectric.buildActivity(FileWorkflowsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        RecyclerView list = Launcher.find(root, RecyclerView.class);
        // Waiting for the listed file confirms the server's list has loaded before the absence
        // check below means anything.
        Launcher.waitFor(() -> Launcher.visibleTexts(list).contains("Welcome.txt"));
        assertFalse(Launcher.visibleTexts(list).contains("plan.txt"));
    }
}
