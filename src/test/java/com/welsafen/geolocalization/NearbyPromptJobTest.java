package com.welsafen.geolocalization;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources10.ResourceIds;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J13: at a project's site (a dwell in its fence), the main screen opens the nearby-projects prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class NearbyPromptJobTest {

    @Test
    public void mainScreenOffersNearbyProject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Object[] fenceAndMain = GeofenceReminderJobTest.logInWithFence();
        String fence = (String) fenceAndMain[0];
        GeofencingClient.registeredIntent(fence).send(app, 0, new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, 4).putExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, new String[] {fence}));
        Launcher.pause(1500); // the service stores the dwell
        MainActivity main = Robolectric.buildActivity(MainActivity.class, (Intent) fenceAndMain[1]).setup().get();
        Launcher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DalteNorDialogFragment") != null);
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DalteNorDialogFragment");
        Launcher.waitFor(() -> { RecyclerView list = prompt.getDialog().findViewById(ResourceIds.list_nearby_projects); return list.getChildCount() > 0; });
    }
}
