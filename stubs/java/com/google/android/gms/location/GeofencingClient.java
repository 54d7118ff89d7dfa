// Stand-in for Google Play services' location API (com.google.android.gms.location), not served by any registry here.
// Keeps the registered fences and the intent that would be told of their transitions; nothing
// watches the device's position.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    static final Map<String, PendingIntent> registered = new LinkedHashMap<>();
    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The intent that is told of the fence's transitions, or null when the fence is not registered. */
    public static PendingIntent registeredIntent(String requestId) {
        synchronized (registered) {
            return registered.get(requestId);
        }
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Geofencing needs ACCESS_FINE_LOCATION");
        }
        synchronized (registered) {
            for (Geofence geofence : request.getGeofences()) registered.put(geofence.getRequestId(), pendingIntent);
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (registered) {
            registered.keySet().removeAll(requestIds);
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
