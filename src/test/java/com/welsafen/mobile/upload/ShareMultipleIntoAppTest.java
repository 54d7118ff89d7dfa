/*
 * Writes two cache files and exposes each through WelsafenFileProvider. It then sends their URIs
 * in one SEND_MULTIPLE intent straight to UploadViewController. After sign-in,
 * UploadJobs.uploadToShared drives one folder choice for the whole set, and a single run of the
 * scheduled upload must deliver both files under their own names.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
import java.util.ArrayList;

/** Share several files into the app, signed in: the user picks the folder, each file lands there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareMultipleIntoAppTest {

    @Test
    public void sharedFilesLandInTheChosenFolder() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        ArrayList<Uri> files = new ArrayList<>();
        for (String name : new String[] {"north.txt", "south.txt"}) {
            File file = new File(context.getCacheDir(), name);
            // Each file's content is its own name, so a swapped or duplicated upload would fail
            // one of the two checks.
            Files.write(file.toPath(), name.getBytes());
            files.add(WelsafenFileProvider.provide(context, file));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setClass(context, UploadViewController.class)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        UploadJobs.uploadToShared(Robolectric.buildActivity(UploadViewController.class, share).setup().get());
        UploadJobs.runScheduledUpload();

        // Both files must arrive from one run of the scheduled upload.
        assertEquals("north.txt", UploadJobs.serverContent("/Shared/Projects/north.txt"));
        assertEquals("south.txt", UploadJobs.serverContent("/Shared/Projects/south.txt"));
    }
}
