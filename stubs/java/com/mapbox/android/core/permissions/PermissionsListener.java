// Stand-in for Mapbox Android core (com.mapbox.mapboxsdk:mapbox-android-core), not served by any registry here.
package com.mapbox.android.core.permissions;

import java.util.List;

public interface PermissionsListener {
    void onExplanationNeeded(List<String> permissionsToExplain);

    void onPermissionResult(boolean granted);
}
