package com.welsafen.geolocalization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.android.gms.location.GeofencingEvent;
import com.welsafen.geofencesservice.receiver.GeofencesBroadcastReceiver;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import geofence.GeofenceDao;
import geofence.GeofenceData;
import geofence.GeofenceStatus;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.koin.java.KoinJavaComponent;

import java.util.HashMap;
import java.util.Map;

/** A project's location becomes a registered fence; dwelling there notifies once a day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class GeofenceReminderJobTest {

    @Test
    public void dwellAtProjectNotifiesOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Element 0 is the fence id; the main-screen intent in element 1 is not needed here.
        String fence = (String) logInWithFence()[0];
        PendingIntent told = told(fence);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Transition 4 is Geofence.GEOFENCE_TRANSITION_DWELL, and these two extras are the ones
        // GeofencingEvent reads, so the receiver parses this intent as a dwell in this one fence.
        Intent dwell = new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, 4).putExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, new String[] {fence});
        // The extras travel as a fill-in intent, which Android merges only because told looks the
        // PendingIntent up as mutable.
        told.send(app, 0, dwell);
        Launcher.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        int shown = shadowOf(notifications).getAllNotifications().size();
        // "android.text" is Notification.EXTRA_TEXT; the expected text ends with the project's
        // name.
        assertEquals("Geofences notification text Projects", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
        told.send(app, 0, dwell);
        // There is no state change to wait for, so a fixed pause gives any second notification
        // time to appear before the counts are compared.
        Launcher.pause(1500);
        assertEquals(shown, shadowOf(notifications).getAllNotifications().size());
    }

    /**
     * Geofencing on for acme, /Shared/Projects a project with a location, location allowed and on;
     * alice logs in and the fence is registered. Gives the fence's id and the main screen's intent.
     */
    static Object[] logInWithFence() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.features.put("mobile.projectFolderGeofencingEnabled", true);
        ProjectsArea.Project project = ProjectsArea.mark(acme, "/Shared/Projects", "alice", "Projects");
        // Wrapped in a HashMap because Map.of gives an immutable map.
        project.location = new HashMap<>(Map.of("name", "North gate", "latitude", 45.5, "longitude", -73.6, "radius", 300));
        Application app = RuntimeEnvironment.getApplication();
        // All three location permissions are granted before login, so they are already in place
        // when the fence is registered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent main = Launcher.logInAsAlice();
        // The fence's request id is the project's root id, which both told and the reboot test's
        // shadow compare against.
        String fence = project.root.id;
        // Registration finishes after login returns, so the helper polls until the store marks the
        // fence REGISTERED and the PendingIntent exists.
        Launcher.waitFor(() -> told(fence) != null);
        return new Object[] {fence, main};
    }

    /** The intent the app gave Play services for its fences, once the app's own store holds the fence as registered; else null. */
    static PendingIntent told(String fence) {
        GeofenceDao fences = KoinJavaComponent.get(GeofenceDao.class);
        GeofenceData stored;
        try {
            // runBlocking with a Java lambda that takes the scope and the continuation lets Java
            // call the suspending GeofenceDao.get. An interrupt while blocked fails the test.
            stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> fences.get(fence, done));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Null means "not yet", so callers can poll with waitFor. A stored fence that is not
        // REGISTERED also counts as not yet.
        if (stored == null || stored.getStatus() != GeofenceStatus.REGISTERED) return null;
        Application app = RuntimeEnvironment.getApplication();
        // FLAG_NO_CREATE returns the existing PendingIntent, or null if none matches request code
        // 0 and an intent for GeofencesBroadcastReceiver. FLAG_MUTABLE is the mutability flag API
        // 31 and later require, and it lets senders fill in the event's extras.
        return PendingIntent.getBroadcast(app, 0, new Intent(app, GeofencesBroadcastReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
    }
}
