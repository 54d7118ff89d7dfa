package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

        Intent intent = new Intent(context, UploadViewController.class)
                .setAction("com.welsafen.mobile.UPLOAD_FROM_PICKER")
                .setData(WelsafenFileProvider.provide(context, picked))
                .putExtra("com.welsafen.mobile.fileUploadPath", "/Private/alice")
                .putExtra("com.welsafen.mobile.key.authenticated", AppUtils.getAuthKeyHash(context));
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, intent).setup().get();
        Launcher.idle();
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        assertEquals("quarterly", UploadJobs.serverContent("/Private/alice/report.txt"));
    }
}
