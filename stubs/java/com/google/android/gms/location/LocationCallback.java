// Stand-in for Google Play services' location API (com.google.android.gms.location), not served by any registry here.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
