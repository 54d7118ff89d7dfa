package com.welsafen.geolocalization;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** J12: after a reboot (the device forgets its fences), the boot broadcast registers the project's fence again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class GeofenceRebootJobTest {

    @Test
    public void bootRegistersFenceAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String fence = (String) GeofenceReminderJobTest.logInWithFence()[0];
        LocationServices.getGeofencingClient(app).removeGeofences(List.of(fence));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Launcher.waitFor(() -> GeofencingClient.registeredIntent(fence) != null);
    }
}
