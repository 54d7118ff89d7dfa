/*
 * Checks the settings screen for a folder whose project disappears after the folder menu already
 * offered it. The folder is marked and opened through the helpers of ProjectSettingsJobTest. The
 * project is then removed from the server's store before the settings screen is built. The screen
 * must show its not-found layout, hide every section row and stay open.
 */
package com.welsafen.project;

import static com.welsafen.project.ProjectSettingsJobTest.clock;
import static com.welsafen.project.ProjectSettingsJobTest.id;
import static com.welsafen.project.ProjectSettingsJobTest.projectsFolder;
import static com.welsafen.project.ProjectSettingsJobTest.settingsFromMenu;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.project.settings.ProjectSettingsActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A folder's project settings, opened from its menu after another admin unmarked the project on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ProjectUnmarkedSettingsJobTest {

    /** Settings of a folder whose project was unmarked on the server meanwhile: "Project folder not found", no section row. */
    @Test
    public void showsNotFoundAndNoSection() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        ProjectsArea.Project project = ProjectsArea.mark(acme, "/Shared/Projects", "alice", "Projects");
        MainActivity main = projectsFolder();
        // The removal falls after projectsFolder has shown the menu item but before the screen
        // loads, so loading finds nothing for the id.
        ProjectsArea.projects(acme).remove(project.id);
        Activity settings = Robolectric.buildActivity(ProjectSettingsActivity.class, settingsFromMenu(main)).setup().get();
        View root = settings.getWindow().getDecorView();
        Launcher.waitFor(() -> clock() && root.findViewById(id(root, "layout_not_found")).isShown());
        assertTrue(Launcher.visibleTexts(root).contains("Project folder not found"));
        // Each row's id name is also the assertion message, so a failure names the row that is
        // still shown.
        for (String row : new String[] {"button_address", "button_general", "button_smart_upload", "button_timeline", "button_unmark_project"}) {
            assertFalse(row, root.findViewById(id(root, row)).isShown());
        }
        assertFalse(settings.isFinishing());
    }
}
