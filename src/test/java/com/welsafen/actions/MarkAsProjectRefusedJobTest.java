package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.settings.create.CreateProjectActivity;
import com.welsafen.project.settings.create.launcher.CreateProjectAction;
import com.welsafen.project.settings.create.launcher.CreateProjectLauncher;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Mark as project action asks the server first. A folder inside a project is refused (the screen says the
 * location is invalid, nothing opens); once that project is gone, the action opens the create-project screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class MarkAsProjectRefusedJobTest {

    @Test
    public void insideAProjectRefusedThenAllowed() {
        FileInformationActivity details = Actions.details("/Shared/Projects");
        Store.Domain acme = Actions.acme();
        ProjectsArea.mark(acme, "/Shared", "alice", "Shared works");
        View root = details.getWindow().getDecorView();
        // The screens started before this one (login's main screen) are not this test's.
        while (shadowOf(details).getNextStartedActivity() != null) {
        }

        Actions.select(details).onMarkAsProjectSelected();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).contains("Create project invalid location"));
        assertEquals(null, shadowOf(details).getNextStartedActivity());
        assertEquals(1, ProjectsArea.projects(acme).size());

        ProjectsArea.projects(acme).clear();
        Actions.select(details).onMarkAsProjectSelected();
        Launcher.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent create = shadowOf(details).getNextStartedActivity();
        assertEquals(CreateProjectActivity.class.getName(), create.getComponent().getClassName());
        CreateProjectAction.MarkExisting action = (CreateProjectAction.MarkExisting) create.getSerializableExtra(CreateProjectLauncher.EXTRA_CREATE_FOLDER_DATA);
        assertEquals(acme.find("/Shared/Projects").id, action.getFolderId());
        assertEquals("Projects", action.getFolderName());
    }
}
