// Stand-in for Mapbox Gestures (com.mapbox.mapboxsdk:mapbox-android-gestures), not served by any registry here.
package com.mapbox.android.gestures;

import android.content.Context;

public class MoveGestureDetector {
    private final Context context;

    public MoveGestureDetector(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
