/*
 * Checks that a photo taken from a folder's "+" sheet ends up in that folder. UploadJobs helpers
 * report free space and a camera, then return the capture intent that the sheet started. The test
 * writes bytes to that intent's EXTRA_OUTPUT URI as a camera app would and delivers RESULT_OK. It
 * then builds the upload screen from the next started intent, taps upload, runs the scheduled
 * upload and reads the file back from the server.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;

/** Take a photo in a folder from its "+" sheet: the camera app fills the file the program prepared, the upload screen sends it there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class CaptureAndUploadTest {

    @Test
    public void photoLandsInTheFolder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        UploadJobs.deviceHasFreeSpace();
        UploadJobs.deviceHasCamera();
        Context context = ApplicationProvider.getApplicationContext();
        Intent camera = UploadJobs.fromPlusSheet(main, R.id.container_create_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the photo into the URI the program prepared, so the file exists before
        // the result arrives.
        try (OutputStream out = context.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write("jpeg bytes".getBytes());
        }
        // The result goes back to MainActivity for the camera intent; its data is null because the
        // photo is already in the prepared file.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);

        Intent upload = shadowOf(main).getNextStartedActivity();
        // The server path is built from the fileName extra, so the check below looks under the
        // name the program chose.
        String name = upload.getStringExtra("fileName");
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, upload).setup().get();
        // Idling lets the upload screen finish its pending work before the button is clicked.
        Launcher.idle();
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        // The folder checked here must match the one that fromPlusSheet opened the sheet for.
        assertEquals("jpeg bytes", UploadJobs.serverContent("/Shared/Projects/" + name));
    }
}
