/*
 * Follows the upload from the device. The Projects folder's plus sheet must start a GET_CONTENT
 * picker, which the test answers with a file-provider Uri for a cached text file. The activity the
 * main screen then starts is built as the upload screen. Tapping upload and running the scheduled
 * job must put the file's text at /Shared/Projects/report.txt.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Upload from the device: the folder's "+" sheet, the system picker's content Uri, the upload screen, the file on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class UploadFromDeviceTest {

    @Test
    public void pickedFileLandsInTheFolder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        File picked = new File(context.getCacheDir(), "report.txt");
        Files.write(picked.toPath(), "quarterly".getBytes());

        Intent picker = UploadJobs.fromPlusSheet(main, R.id.container_upload_files);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers the picker's result as the system would, carrying a content Uri from the app's
        // own file provider rather than a plain file path.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(WelsafenFileProvider.provide(context, picked)));
        // The next started activity is the one the main screen launched from the picker result; it
        // is built as UploadViewController with that very intent.
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Launcher.idle();
        // Only queues the upload; the file reaches the server when runScheduledUpload runs the
        // job.
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        assertEquals("quarterly", UploadJobs.serverContent("/Shared/Projects/report.txt"));
    }
}
