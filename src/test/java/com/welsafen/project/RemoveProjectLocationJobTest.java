/*
 * Exercises removing a project's location. A project is marked in the server's store and given a
 * location map, and the settings screen is built for its id. The smart upload row leads to the
 * location screen, whose remove button asks for confirmation in a dialog fragment. The test waits
 * for the store's project to lose its location, and for the screen to show the removal message
 * together with its not-found layout.
 */
package com.welsafen.project;

import static com.welsafen.project.ProjectSettingsJobTest.clock;
import static com.welsafen.project.ProjectSettingsJobTest.id;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.projectlocation.ProjectLocationActivity;
import com.welsafen.project.settings.ProjectSettingsActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** A project's location removed from its settings: the server drops it, the screen says so and offers to add one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class RemoveProjectLocationJobTest {

    @Test
    public void removesLocation() {
        // The intent this login returns is not used, because the settings screen is started
        // directly rather than from the main screen.
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        ProjectsArea.Project project = ProjectsArea.mark(acme, "/Shared/Projects", "alice", "Projects");
        // Map.of gives an immutable map, so the location is a mutable HashMap copy of it. Its
        // upload folder is the project's root, given both by id and by path.
        project.location = new HashMap<>(Map.of("name", "North gate", "latitude", 45.5, "longitude", -73.6, "radius", 300,
                "uploadFolder", project.root.id, "uploadFolderPath", project.root.path()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectSettingsActivity.class)
                .putExtra(ProjectSettingsActivity.EXTRA_PROJECT_ID, project.id);
        Activity settings = Robolectric.buildActivity(ProjectSettingsActivity.class, intent).setup().get();
        View root = settings.getWindow().getDecorView();
        Launcher.waitFor(() -> clock() && root.findViewById(id(root, "layout_content")).getVisibility() == View.VISIBLE);
        root.findViewById(id(root, "button_smart_upload")).performClick();
        // The row click only records an intent. The location screen is built by hand from it.
        Activity location = Robolectric.buildActivity(ProjectLocationActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        View locationRoot = location.getWindow().getDecorView();
        // Waiting for the remove button to be shown ensures the loaded location is on screen
        // before the button is clicked.
        Launcher.waitFor(() -> clock() && locationRoot.findViewById(id(locationRoot, "button_remove_location")).isShown());

        locationRoot.findViewById(id(locationRoot, "button_remove_location")).performClick();
        // Idling lets the dialog fragment be added, so it can be found by its tag.
        Launcher.idle();
        DialogFragment remove = (DialogFragment) ((AppCompatActivity) location).getSupportFragmentManager().findFragmentByTag("RemoveDialogFragment");
        ((AlertDialog) remove.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The two waits run in order: the server's project loses its location first, then the
        // screen shows the message and the not-found layout. The closing assertNull restates the
        // first condition.
        Launcher.waitFor(() -> clock() && project.location == null);
        Launcher.waitFor(() -> clock() && Launcher.visibleTexts(locationRoot).contains("Project settings location removed")
                && locationRoot.findViewById(id(locationRoot, "layout_not_found")).isShown());
        assertNull(project.location);
    }
}
