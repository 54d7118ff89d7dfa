package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Upload from the device: the system picker's content Uri, the upload screen, the file on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class UploadFromDeviceTest {

    @Test
    public void pickedFileLandsInTheFolder() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        File picked = new File(context.getCacheDir(), "report.txt");
        Files.write(picked.toPath(), "quarterly".getBytes());

        UploadViewController screen = UploadJobs.openPicked(picked, "/Private/alice");
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        assertEquals("quarterly", UploadJobs.serverContent("/Private/alice/report.txt"));
    }
}
