/*
 * Checks the nearby-projects prompt end to end. A dwell is sent for the project's fence, then
 * MainActivity is built from the login's intent and must show the dialog tagged
 * DalteNorDialogFragment, listing the project with its details below its name. Picking that row
 * must open /Shared/Projects on the files tab and dismiss the dialog. The fence, the main intent
 * and the PendingIntent all come from GeofenceReminderJobTest's helpers.
 */
package com.welsafen.geolocalization;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources10.ResourceIds;
import kotlin.Unit;

import com.google.android.gms.location.GeofencingEvent;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.main.MasterTabHostKt;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** At a project's site (a dwell in its fence), the main screen opens the nearby-projects prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class NearbyPromptJobTest {

    @Test
    public void mainScreenOffersNearbyProject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Element 0 is the fence id and element 1 is the main-screen intent produced by the login.
        Object[] fenceAndMain = GeofenceReminderJobTest.logInWithFence();
        String fence = (String) fenceAndMain[0];
        // Transition 4 is the dwell transition; the extras reach the receiver as a fill-in of the
        // mutable PendingIntent.
        GeofenceReminderJobTest.told(fence).send(app, 0, new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, 4).putExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, new String[] {fence}));
        Launcher.pause(1500); // the service stores the dwell
        // The activity is built only after the dwell has been stored, so the prompt has to come
        // from that stored dwell when the screen starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, (Intent) fenceAndMain[1]).setup().get();
        Launcher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DalteNorDialogFragment") != null);
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DalteNorDialogFragment");
        // The list is looked up in the dialog's own view tree, not the activity's.
        RecyclerView list = prompt.getDialog().findViewById(ResourceIds.list_nearby_projects);
        // Rows are bound after the dialog shows, so the test waits for the first one.
        Launcher.waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        TextView details = row.findViewById(ResourceIds.text_nearby_projects_item_details);
        assertTrue("the prompt has its title", Launcher.visibleTexts(prompt.getDialog().getWindow().getDecorView()).contains(app.getString(R.string.nearby_projects_dialog_title)));
        // getTop is measured within the row, so a smaller top for the name means it is laid out
        // above the details. The details must also have some text.
        assertTrue("the details lie below the name", details.length() > 0 && row.findViewById(ResourceIds.text_nearby_projects_item_name).getTop() < details.getTop());
        Launcher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null); // the files tab is laid out
        list.getChildAt(0).performClick(); // the pick opens the project's folder on the files tab
        // A one-element array lets the lambda below store the path it reads.
        String[] shown = {null};
        Launcher.waitFor(() -> {
            // getAdapter hands the adapter to a Kotlin lambda, which must return Unit.INSTANCE
            // when written in Java. The folder is null until the files tab shows one.
            main.getAdapter(adapter -> {
                FragmentDirectory folder = MasterTabHostKt.getFragmentDirectoryOrNull(adapter);
                shown[0] = folder == null ? null : folder.getPath();
                return Unit.INSTANCE;
            });
            return "/Shared/Projects".equals(shown[0]);
        });
        // Runs pending main-looper work so the dismissal takes effect before the lookup expects
        // null.
        Launcher.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("DalteNorDialogFragment"));
    }
}
