/*
 * Creates a Site folder owned by alice next to the seeded Projects folder, then opens each one
 * from the Shared root to compare the toolbar menu. Both folders offer Share, but Mark as project
 * only shows for Site. On Site, Share should start an activity whose SendRequest extra holds the
 * single path /Shared/Site. Mark as project should start CreateProjectActivity with a MarkExisting
 * action that carries Site's id. Both intents are read from the activity's queue of started
 * activities.
 */
package com.welsafen.mobile.directory;

import static com.welsafen.mobile.directory.BrowseFolderTest.clickRow;
import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.send.SendRequest;
import com.welsafen.project.settings.create.CreateProjectActivity;
import com.welsafen.project.settings.create.launcher.CreateProjectAction;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The menu of an open folder shares it and, to its owner only, marks it as a project (acme's workgroup has project folders on). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class FolderMenuTest {

    @Test
    public void sharesAndMarksAFolderAsProject() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // The id from the store is kept to check the project action's folder id at the end.
        String site = acme.createFolder("/Shared", "Site", "alice").id;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> listed(activity, R.id.browse_recycler_view).contains(shared));
        clickRow(activity, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> listed(activity, R.id.directory_list).contains("Site"));
        // A folder alice does not own (the seed's) can't be marked.
        clickRow(activity, R.id.directory_list, "Projects");
        Launcher.waitFor(() -> listed(activity, R.id.directory_list).contains("plan.txt"));
        // The same menu object is queried after each navigation, so the waits see the items of
        // whichever folder is open.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        Launcher.waitFor(() -> menu.findItem(R.id.menu_share).isVisible());
        // Waiting for Share first makes sure the menu has been built for Projects before Mark as
        // project is checked.
        assertFalse(menu.findItem(R.id.menu_mark_as_project).isVisible());
        activity.onBackPressed();
        Launcher.waitFor(() -> listed(activity, R.id.directory_list).contains("Site"));
        clickRow(activity, R.id.directory_list, "Site");
        Launcher.waitFor(() -> menu.findItem(R.id.menu_mark_as_project).isVisible());
        assertTrue(menu.findItem(R.id.menu_share).isVisible());

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Launcher.idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Parcels.unwrap turns the Parceler-wrapped extra stored under SendRequest.TAG back into
        // the request.
        SendRequest request = Parcels.unwrap(share.getParcelableExtra(SendRequest.TAG));
        assertEquals(List.of("/Shared/Site"), request.getPaths());

        shadowOf(activity).clickMenuItem(R.id.menu_mark_as_project);
        Intent[] mark = new Intent[1];
        // (a permission prompt may come first)
        Launcher.waitFor(() -> (mark[0] = shadowOf(activity).getNextStartedActivity()) != null && mark[0].getComponent() != null);
        assertEquals(CreateProjectActivity.class.getName(), mark[0].getComponent().getClassName());
        // The cast to MarkExisting fails the test with a ClassCastException if the extra holds any
        // other action type.
        CreateProjectAction.MarkExisting action = (CreateProjectAction.MarkExisting) mark[0].getSerializableExtra("EXTRA_CREATE_FOLDER_DATA");
        assertEquals(site, action.getFolderId());
    }
}
