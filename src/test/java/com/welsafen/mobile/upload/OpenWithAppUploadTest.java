/*
 * Makes a VIEW intent for a cache file, exposed through WelsafenFileProvider and aimed straight at
 * UploadViewController, the way another app's open-with would deliver it. After sign-in the screen
 * is built from that intent, and UploadJobs.uploadToShared drives the folder choice. The scheduled
 * upload runs before the server copy is read back.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Open a file of another app with this app, signed in: the user picks the folder, the file lands there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class OpenWithAppUploadTest {

    @Test
    public void openedFileLandsInTheChosenFolder() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(context.getCacheDir(), "invoice.txt");
        Files.write(file.toPath(), "due".getBytes());
        // The content URI comes from the provider rather than a plain file path. setClass pins the
        // intent to the upload screen, so no activity resolution is involved.
        Intent open = new Intent(Intent.ACTION_VIEW, WelsafenFileProvider.provide(context, file)).setClass(context, UploadViewController.class);
        UploadJobs.uploadToShared(Robolectric.buildActivity(UploadViewController.class, open).setup().get());
        UploadJobs.runScheduledUpload();

        // The server file keeps the local name invoice.txt, and its content is the three bytes
        // written above.
        assertEquals("due", UploadJobs.serverContent("/Shared/Projects/invoice.txt"));
    }
}
