/*
 * Sends a SEND intent with a subject and text but no stream straight to UploadViewController, as
 * another app would share plain text. After sign-in, UploadJobs.uploadToShared drives the folder
 * choice, and the scheduled upload runs before the server file is read.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Share into the app, signed in: another app sends a text, the user picks the folder, the text file lands there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareIntoAppTest {

    @Test
    public void sharedTextLandsInTheChosenFolder() {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        // With no EXTRA_STREAM, the text is what gets uploaded. The subject minutes becomes the
        // file name with .txt added, as the assertion expects.
        Intent share = new Intent(Intent.ACTION_SEND).setClass(context, UploadViewController.class)
                .putExtra(Intent.EXTRA_SUBJECT, "minutes").putExtra(Intent.EXTRA_TEXT, "we met");
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, share).setup().get();
        UploadJobs.uploadToShared(screen);
        UploadJobs.runScheduledUpload();

        // The file body is exactly the shared text, with no subject line added.
        assertEquals("we met", UploadJobs.serverContent("/Shared/Projects/minutes.txt"));
    }
}
