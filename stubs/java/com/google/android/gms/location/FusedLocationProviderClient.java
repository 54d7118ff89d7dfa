// Stand-in for Google Play services' location API (com.google.android.gms.location), not served by any registry here.
// Reads the device's fixes through Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location best = null;
            // Takes the newest last-known fix among the enabled platform providers, where the
            // library gives its own fused last location.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            source.setResult(best);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Uses one platform provider: GPS only for high accuracy while it is on, else network,
        // where the library blends sources.
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        int[] left = {request.getNumUpdates()};
        LocationListener listener = location -> {
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            if (--left[0] <= 0) removeLocationUpdates(callback);
        };
        try {
            removeLocationUpdates(callback);
            synchronized (listeners) {
                listeners.put(callback, listener);
            }
            // Only the fastest interval sets the rate here, and the request's interval is ignored.
            manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, looper);
            source.setResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            synchronized (listeners) {
                listeners.remove(callback);
            }
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) manager.removeUpdates(listener);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
