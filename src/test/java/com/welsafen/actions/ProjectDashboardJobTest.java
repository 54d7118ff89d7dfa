/*
 * Marks Projects as a project named "Harbour bridge" with a customer field, opens its dashboard
 * from the details screen, and waits for the project's texts and a recent file. It then checks the
 * layout: the recents list has width, each row places its date below its title, and the icon stays
 * under half the row's width. clock advances the paused main looper so that delayed work finishes
 * while the test polls.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.welsafen.mobile.R;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.dashboard.ProjectDashboardActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A project folder's dashboard from its actions: the project's info and its recent files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ProjectDashboardJobTest {

    @Test
    public void dashboardShowsProjectAndRecentFiles() {
        FileInformationActivity details = Actions.details("/Shared/Projects");
        // The customer field is set before the dashboard opens, so the dashboard's first load
        // includes it.
        ProjectsArea.mark(Actions.acme(), "/Shared/Projects", "alice", "Harbour bridge").fields.put("customerName", "City of Acme");
        Actions.select(details).onProjectDashboardSelected();
        Activity dashboard = Robolectric.buildActivity(ProjectDashboardActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        View root = dashboard.getWindow().getDecorView();
        // Picasso (the logo) hands its answers on after a delay of the paused clock: let the clock run.
        Launcher.waitFor(() -> clock() && Launcher.visibleTexts(root).containsAll(List.of("Harbour bridge", "City of Acme", "plan.txt")));
        View recents = dashboard.findViewById(R.id.recycler_recents);
        // A zero width would mean the recents list was laid out with no room, even if its text
        // exists.
        assertTrue("the recent files have room", recents.getWidth() > 0 && Launcher.visibleTexts(recents).contains("plan.txt"));
        // each row reads name, then date below it
        View row = ((android.view.ViewGroup) recents).getChildAt(0);
        View title = row.findViewById(R.id.text_title), date = row.findViewById(R.id.text_subtitle);
        // The date must have text, and its top must be smaller than the title's top within the
        // row, which means it lies below the name.
        assertTrue("the date lies below the name", ((android.widget.TextView) date).length() > 0 && title.getTop() < date.getTop());
        // Under half the row's width means the icon keeps its own size and is not stretched across
        // the row.
        assertTrue("the icon takes its own size", row.findViewById(R.id.icon).getWidth() < row.getWidth() / 2);
    }

    /**
     * Each call idles the main looper for 250 ms and always returns true. Placed first in the wait
     * condition, it moves the clock on by 250 ms on every poll.
     */
    static boolean clock() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        return true;
    }
}
