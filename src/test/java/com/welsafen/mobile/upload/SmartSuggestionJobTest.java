/*
 * Drives the smart-upload suggestion flow from start to end. suggested() turns on the smart upload
 * folder feature for the server domain and marks /Shared/Projects as a project with a site
 * location. It then writes a photo tagged with that same position, serves it through a fake media
 * store, and starts the main screen until the snackbar and the smart folder tab show. The test
 * opens the review, waits for the upload-all panel, uploads, runs the scheduled job and compares
 * the server copy with the local file. The static photo and project fields are shared between
 * suggested() and Photos, so suggested() must run before the provider is queried.
 */
package com.welsafen.mobile.upload;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** A photo taken at a project's site: the main screen announces it, its review uploads it to the project's folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SmartSuggestionJobTest {

    /**
     * Set by suggested() and read by Photos on every query and openFile. It is static because
     * Robolectric creates the provider instance itself, so the test cannot hand it the file.
     */
    static File photo;
    /**
     * Set in suggested() from ProjectsArea.mark; its location map is filled right after marking.
     */
    static ProjectsArea.Project project;

    @Test
    public void photoAtProjectIsSuggested() throws Exception {
        MainActivity main = suggested();
        View root = main.getWindow().getDecorView();
        // withText returns null when no view shows the text, so a missing review button fails here
        // with a NullPointerException.
        withText(root, main.getString(R.string.smart_upload_review)).performClick();
        // the upload-all panel shows once the suggestions are counted (its button is enabled before that, on a hidden panel)
        Launcher.waitFor(() -> main.findViewById(R.id.view_upload_all) != null && main.findViewById(R.id.view_upload_all).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.button_upload_all).isEnabled());
        main.findViewById(R.id.button_upload_all).performClick();
        // Runs the job that the upload-all click scheduled, so the file reaches the server before
        // serverContent waits for it.
        UploadJobs.runScheduledUpload();
        // The expected bytes are read now, after saveAttributes rewrote the file with its location
        // tag, so the server copy must match the tagged file and not the four bytes first written.
        assertEquals(new String(Files.readAllBytes(photo.toPath())), UploadJobs.serverContent("/Shared/Projects/IMG_1.jpg"));
    }

    /** A camera photo taken at the Projects project's site, alice logged in: the main screen announces it. */
    static MainActivity suggested() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // The account's feature flag; per the comment below, it is what adds the smart folder tab.
        acme.features.put("mobile.smartUploadFolderEnabled", true);
        project = ProjectsArea.mark(acme, "/Shared/Projects", "alice", "Projects");
        // The site is centred on 45.5, -73.6 with radius 300, and the photo's EXIF position below
        // is that same point, so its distance from the site is zero.
        project.location = new HashMap<>(Map.of("name", "North gate", "latitude", 45.5, "longitude", -73.6, "radius", 300));
        photo = new File(app.getCacheDir(), "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setLatLong(45.5, -73.6);
        exif.saveAttributes();
        // Registers Photos under the authority "media", the one the platform's MediaStore content
        // Uris use, so the app's media queries are answered with the single photo.
        Robolectric.setupContentProvider(Photos.class, "media");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as the system starts the manifest's providers
        // Grants the storage, media-image and media-location permissions up front, because no
        // permission prompt is answered in this test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // Registers free space once the activity is up and before any upload, since the upload
        // checks for room for its copy.
        UploadJobs.deviceHasFreeSpace();
        View root = main.getWindow().getDecorView();
        // the snackbar, and the smart folder tab that its action opens (the account's features add it)
        Launcher.waitFor(() -> Launcher.visibleTexts(root).containsAll(java.util.List.of(
                main.getString(R.string.smart_upload_new_photos_detected), main.getString(R.string.smart_folder))));
        return main;
    }

    /**
     * Depth-first search from view for the first TextView whose text equals the given text,
     * returning null when none matches. The loop re-checks instanceof on every pass, so a leaf
     * view ends the search at once.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The device's media store: one camera photo. */
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Builds one row in the column order the caller asked for; a column that is not in the row
         * map gets null. datetaken is the current time in milliseconds at query time, and
         * relative_path puts the photo in the camera folder.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            Map<String, Object> row = Map.of("_id", 1L, "_display_name", photo.getName(), "datetaken", System.currentTimeMillis(),
                    "_size", photo.length(), "relative_path", "DCIM/Camera/");
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            c.addRow(values);
            return c;
        }
        /**
         * Every Uri opens the same photo read-only, whatever mode is asked for.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * The store cannot be written: insert gives null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
