/*
 * Checks that a project fence is registered again after a device restart. The test logs in with a
 * registered fence, removes it through the geofencing client and empties the recorded ids, then
 * sends ACTION_BOOT_COMPLETED and waits for the fence id to be recorded again. DeviceFences
 * shadows GeofencingClient so that each addGeofences call adds its request ids to a shared
 * concurrent set before the real method runs. The test's wait polls that set. Clearing the set
 * after the removal means only a registration after the boot broadcast can end the wait.
 */
package com.welsafen.geolocalization;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** After a reboot (the device forgets its fences), the boot broadcast registers the project's fence again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, shadows = GeofenceRebootJobTest.DeviceFences.class,
        instrumentedPackages = "com.google.android.gms.location")
public class GeofenceRebootJobTest {

    @Test
    public void bootRegistersFenceAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String fence = (String) GeofenceReminderJobTest.logInWithFence()[0];
        // Stands in for the device losing its fences. The shadow records additions but not
        // removals, so the set is cleared by hand next.
        LocationServices.getGeofencingClient(app).removeGeofences(List.of(fence));
        DeviceFences.ids.clear();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The wait ends only when a fence with the same request id is handed to Play services
        // again.
        Launcher.waitFor(() -> DeviceFences.ids.contains(fence));
    }

    /** The fences the device holds: those the app hands to Play services (which then answers as the stand-in does). */
    @Implements(value = GeofencingClient.class, isInAndroidSdk = false)
    public static class DeviceFences {
        /**
         * Static, so the shadow of every GeofencingClient instance writes to the one set the test
         * reads.
         */
        static final Set<String> ids = ConcurrentHashMap.newKeySet();
        /**
         * Robolectric injects the shadowed client here; the shadow needs it to call the real
         * addGeofences.
         */
        @RealObject GeofencingClient real;

        @Implementation
        protected Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
            for (Geofence geofence : request.getGeofences()) ids.add(geofence.getRequestId());
            // directlyOn runs GeofencingClient's own addGeofences without this shadow, so the
            // request still reaches Play services and the caller gets the real Task.
            return Shadow.directlyOn(real, GeofencingClient.class, "addGeofences",
                    ClassParameter.from(GeofencingRequest.class, request), ClassParameter.from(PendingIntent.class, intent));
        }
    }
}
