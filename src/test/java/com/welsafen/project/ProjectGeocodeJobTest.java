/*
 * Reuses ProjectLocationJobTest's setup, which leaves a project without a location and its
 * edit-location screen open. The first toolbar item starts GeocodeActivity, and typing into its
 * search field must give exactly one result. Clicking that result sets the activity's result,
 * which is handed back to the edit screen. The last toolbar item then saves, and the server-side
 * project's location must hold that result's coordinates.
 */
package com.welsafen.project;

import static com.welsafen.project.ProjectSettingsJobTest.clock;
import static com.welsafen.project.ProjectSettingsJobTest.id;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.projectlocation.geocode.GeocodeActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The location screen's search finds a place by its words; the picked place becomes the project's location on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ProjectGeocodeJobTest {

    @Test
    public void searchedPlaceBecomesLocation() {
        // The array holds the project first and the edit activity second.
        Object[] opened = ProjectLocationJobTest.openEditLocation();
        ProjectsArea.Project project = (ProjectsArea.Project) opened[0];
        Activity edit = (Activity) opened[1];
        Menu menu = Launcher.find(edit.getWindow().getDecorView(), Toolbar.class).getMenu();
        ((MenuBuilder) menu).performItemAction(menu.getItem(0), 0); // Search
        // The intent started by Search is taken from the shadow and built here by hand; the same
        // intent later carries the result back.
        Intent search = shadowOf(edit).getNextStartedActivity();
        Activity geocode = Robolectric.buildActivity(GeocodeActivity.class, search).setup().get();
        View root = geocode.getWindow().getDecorView();
        ((EditText) root.findViewById(id(root, "text_search"))).setText("ottawa rideau");
        RecyclerView results = root.findViewById(id(root, "recycler"));
        // clock() runs before each look at the list, and any child ends the wait.
        Launcher.waitFor(() -> clock() && results.getChildCount() > 0);
        // Exactly one result must be shown for this query.
        assertEquals(1, results.getChildCount());
        results.getChildAt(0).performClick();
        // Robolectric does not deliver results between activities, so the result code and data set
        // by GeocodeActivity are passed to the edit screen here.
        shadowOf(edit).receiveResult(search, shadowOf(geocode).getResultCode(), shadowOf(geocode).getResultIntent());
        Launcher.pause(1000);
        clock();
        ((MenuBuilder) menu).performItemAction(menu.getItem(menu.size() - 1), 0); // Save
        // location stays null until the save reaches the server-side project.
        Launcher.waitFor(() -> clock() && project.location != null);
        // Each coordinate is compared within 1e-6, so it must match to six decimal places.
        assertEquals(45.4443, ((Number) project.location.get("latitude")).doubleValue(), 1e-6);
        assertEquals(-75.7036, ((Number) project.location.get("longitude")).doubleValue(), 1e-6);
    }
}
