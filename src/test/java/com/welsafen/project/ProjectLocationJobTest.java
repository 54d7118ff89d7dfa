package com.welsafen.project;

import static com.welsafen.project.ProjectSettingsJobTest.clock;
import static com.welsafen.project.ProjectSettingsJobTest.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.projectlocation.ProjectLocationActivity;
import com.welsafen.project.projectlocation.edit.EditLocationActivity;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * A project's location added from its settings: the name, the map's centre and the radius saved on the server; with no
 * last known position the map starts at its default centre (map_latitude, map_longitude), which is saved. The Add location
 * screen is drawn with native graphics (its radius slider holds the 500 m that the code sets) and its Save is touched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ProjectLocationJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addsProjectLocation() {
        Object[] opened = openEditLocation();
        ProjectsArea.Project project = (ProjectsArea.Project) opened[0];
        View editRoot = ((Activity) opened[1]).getWindow().getDecorView();
        assertTrue(editRoot.findViewById(id(editRoot, "slider_radius")).getGlobalVisibleRect(new Rect()));
        editRoot.draw(new Canvas(Bitmap.createBitmap(editRoot.getWidth(), editRoot.getHeight(), Bitmap.Config.ARGB_8888)));
        ((EditText) editRoot.findViewById(id(editRoot, "text_location_name"))).setText("North gate");
        // Save, the toolbar's last action (the items carry no ids of their own), touched at its centre.
        ActionMenuView actions = Launcher.find(editRoot, ActionMenuView.class);
        Launcher.tap(actions.getChildAt(actions.getChildCount() - 1));
        Launcher.waitFor(() -> clock() && project.location != null);
        assertEquals("North gate", project.location.get("name"));
        assertEquals(500, ((Number) project.location.get("radius")).intValue());
        assertEquals(38.8977, ((Number) project.location.get("latitude")).doubleValue(), 1e-6);
        assertEquals(-77.0365, ((Number) project.location.get("longitude")).doubleValue(), 1e-6);
    }

    /** Alice logs in; /Shared/Projects is a project without a location; its settings' Location adds one. Gives the project and the edit screen. */
    static Object[] openEditLocation() {
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        ProjectsArea.Project project = ProjectsArea.mark(acme, "/Shared/Projects", "alice", "Projects");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectSettingsActivity.class)
                .putExtra(ProjectSettingsActivity.EXTRA_PROJECT_ID, project.id);
        Activity settings = Robolectric.buildActivity(ProjectSettingsActivity.class, intent).setup().get();
        View root = settings.getWindow().getDecorView();
        Launcher.waitFor(() -> clock() && root.findViewById(id(root, "layout_content")).getVisibility() == View.VISIBLE);
        root.findViewById(id(root, "button_smart_upload")).performClick();
        Activity location = Robolectric.buildActivity(ProjectLocationActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        View locationRoot = location.getWindow().getDecorView();
        Launcher.waitFor(() -> clock() && locationRoot.findViewById(id(locationRoot, "layout_not_found")).isShown());
        View empty = locationRoot.findViewById(id(locationRoot, "layout_not_found"));
        assertTrue("the empty state's title lies above its button", empty.findViewById(id(empty, "text_title")).getTop() < Launcher.find(empty, Button.class).getTop());
        // The empty state's Add location, touched at its centre.
        Launcher.tap(Launcher.find(locationRoot.findViewById(id(locationRoot, "layout_not_found")), Button.class));
        Activity edit = Robolectric.buildActivity(EditLocationActivity.class, shadowOf(location).getNextStartedActivity()).setup().get();
        Launcher.pause(1500);
        clock();
        return new Object[] {project, edit};
    }
}
