// Stand-in for Google Play services' location API (com.google.android.gms.location), not served by any registry here.
// Registers and removes fences without keeping them; nothing watches the device's position. Answers
// a moment later, on another thread, as Play services answers over its binder.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class GeofencingClient {
    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Geofencing needs ACCESS_FINE_LOCATION");
        }
        return answerLater();
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        return answerLater();
    }

    private static Task<Void> answerLater() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        CompletableFuture.delayedExecutor(100, TimeUnit.MILLISECONDS).execute(() -> source.setResult(null));
        return source.getTask();
    }
}
