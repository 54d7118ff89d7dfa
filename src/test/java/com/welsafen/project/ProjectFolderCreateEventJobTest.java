/*
 * Opens the create-project screen with a MarkExisting action for /Shared/Projects. It then reuses
 * MarkAsProjectJobTest's intro and form steps with the dates skipped. The test passes once
 * ShadowLog holds a message starting with "Project Folders: Create", so it checks the log line
 * rather than the server's projects.
 */
package com.welsafen.project;

import android.app.Activity;
import android.content.Intent;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.settings.create.CreateProjectActivity;
import com.welsafen.project.settings.create.launcher.CreateProjectAction;
import com.welsafen.project.settings.create.launcher.CreateProjectLauncher;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Done on the create-project form's last section logs the project folder's Create event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ProjectFolderCreateEventJobTest {

    @Test
    public void doneLogsCreateEvent() {
        Launcher.logInAsAlice();
        Store.Node folder = StandInServer.start().store().domain("acme").find("/Shared/Projects");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateProjectActivity.class)
                .putExtra(CreateProjectLauncher.EXTRA_CREATE_FOLDER_DATA, new CreateProjectAction.MarkExisting(folder.id, folder.name));
        // setup() takes the activity through create, start and resume before the intro is touched.
        Activity screen = Robolectric.buildActivity(CreateProjectActivity.class, intent).setup().get();
        // The screen gets a second on the clock before the intro's Continue is touched.
        Launcher.pause(1000);
        MarkAsProjectJobTest.passIntro(screen);
        MarkAsProjectJobTest.completeForm(screen, false);
        // ShadowLog keeps each android.util.Log call made during the test; any message with this
        // prefix counts, whatever follows it.
        Launcher.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(item -> item.msg.startsWith("Project Folders: Create")));
    }
}
