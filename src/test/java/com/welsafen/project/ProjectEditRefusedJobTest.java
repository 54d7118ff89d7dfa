/*
 * Opens the general settings form of a freshly marked project by clicking the settings screen's
 * button and building the activity it started. Two saves are tried. With the name cleared, the
 * form shows its own error and the server's name stays Projects. After the project is removed from
 * the server's map, a save with a valid name shows a connectivity message and the form is not
 * finishing.
 */
package com.welsafen.project;

import static com.welsafen.project.ProjectSettingsJobTest.clock;
import static com.welsafen.project.ProjectSettingsJobTest.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.settings.edit.ProjectEditActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A project's general settings not saved: an empty name is refused by the form; once another admin has
 * unmarked the project, the server refuses the save and the form stays open with its error message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ProjectEditRefusedJobTest {

    @Test
    public void emptyNameThenUnmarkedProject() {
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        ProjectsArea.Project project = ProjectsArea.mark(acme, "/Shared/Projects", "alice", "Projects");
        Activity settings = ProjectSettingsJobTest.openSettings(project);
        View root = settings.getWindow().getDecorView();
        root.findViewById(id(root, "button_general")).performClick();
        // Robolectric does not launch started activities itself, so the intent recorded by the
        // settings screen is taken and built here.
        Activity form = Robolectric.buildActivity(ProjectEditActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        View formRoot = form.getWindow().getDecorView();
        EditText name = formRoot.findViewById(id(formRoot, "text_project_name"));
        // Waits until the form shows the server's name, Projects, before changing it.
        Launcher.waitFor(() -> clock() && name.getText().toString().equals("Projects"));

        name.setText("");
        save(formRoot);
        Launcher.waitFor(() -> clock() && Launcher.visibleTexts(formRoot).contains("Project settings error"));
        // The stored project is unchanged, so the empty name did not reach the server.
        assertEquals("Projects", project.fields.get("name"));

        // Removing the entry by id from the server's project map is how the project is unmarked by
        // someone else.
        ProjectsArea.projects(acme).remove(project.id);
        name.setText("Harbour bridge");
        save(formRoot);
        // The refused save shows up on the form as this connectivity message.
        Launcher.waitFor(() -> clock() && Launcher.visibleTexts(formRoot).contains("No network connectivity"));
        // The form stays open after the refusal.
        assertFalse(form.isFinishing());
    }

    private static void save(View formRoot) {
        Menu menu = Launcher.find(formRoot, Toolbar.class).getMenu();
        // The toolbar's items carry no ids of their own, so the first item is found by position
        // and its action is run as a touch would run it.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
    }
}
