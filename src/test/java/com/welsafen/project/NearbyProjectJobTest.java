/*
 * Marks /Shared/Projects as alice's project on the server and gives it a location map. It then
 * opens ProjectDetailsActivity with the intent built by the launcher resolved from Koin, plus the
 * project's root folder id. The test passes once both the project's name and the location's name
 * are among the screen's visible texts.
 */
package com.welsafen.project;

import static com.welsafen.project.ProjectSettingsJobTest.clock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welsafen.commons.launchers.ProjectDetailsLauncher;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.smart.ProjectDetailsActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** A nearby project's details, opened as a smart-folder suggestion opens them, from the server's smart folders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class NearbyProjectJobTest {

    @Test
    public void showsNearbyProjectDetails() {
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        ProjectsArea.Project project = ProjectsArea.mark(acme, "/Shared/Projects", "alice", "Projects");
        // Map.of gives an unmodifiable map, so its entries are copied into a HashMap, which can be
        // changed later.
        project.location = new java.util.HashMap<>(Map.of("name", "North gate", "latitude", 45.5, "longitude", -73.6, "radius", 300));
        ProjectDetailsLauncher launcher = KoinJavaComponent.get(ProjectDetailsLauncher.class);
        // The extra's key is a literal string, and it carries the root folder's id, not
        // project.id.
        Intent intent = launcher.getIntent(RuntimeEnvironment.getApplication())
                .putExtra("ProjectDetailsActivity.EXTRA_PROJECT_ROOT_FOLDER_ID", project.root.id);
        Activity details = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        // clock() runs before each look at the texts; both names must be visible together for the
        // wait to end.
        Launcher.waitFor(() -> clock() && Launcher.visibleTexts(root).containsAll(List.of("Projects", "North gate")));
    }
}
