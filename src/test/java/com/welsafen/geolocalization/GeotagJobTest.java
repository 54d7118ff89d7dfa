/*
 * Checks that WelsafenAppObj.provideLocation writes the device's current location into a photo's
 * EXIF. The test logs alice in, grants location, turns GPS on and simulates a location at 45.5,
 * -73.6 in the shadow LocationManager. It then writes a small JPEG to the cache directory and
 * polls latLong until the file's EXIF holds coordinates.
 */
package com.welsafen.geolocalization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;

import androidx.exifinterface.media.ExifInterface;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** A photo about to be uploaded gets the device's current location written into its EXIF. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class GeotagJobTest {

    @Test
    public void photoIsGeotagged() throws Exception {
        Launcher.logInAsAlice();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.5);
        here.setLongitude(-73.6);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        File photo = new File(app.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 bitmap compressed at quality 90 gives a real JPEG file for ExifInterface to
            // open and rewrite.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // What the upload screen runs for each photo when "Add location information" is on.
        WelsafenAppObj.provideLocation(photo.getPath());
        // The tags may be written after provideLocation returns, so the test polls until
        // getLatLong stops returning null.
        Launcher.waitFor(() -> latLong(photo) != null);
        // The 0.001 tolerance absorbs rounding, because EXIF stores each coordinate as degree,
        // minute and second rationals.
        assertEquals(45.5, latLong(photo)[0], 0.001);
        assertEquals(-73.6, latLong(photo)[1], 0.001);
    }

    /**
     * Opens the file again on each call so every poll sees the latest tags. An IOException fails
     * the test.
     */
    private static double[] latLong(File photo) {
        try {
            return new ExifInterface(photo.getPath()).getLatLong();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
