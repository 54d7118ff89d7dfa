package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.autoupload.widget.AutouploadCameraActivity;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.scheduler.autoupload.AutouploadJobService;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;

/** Issue 10 job 5: the widget's camera button; each photo taken is queued and the auto-upload job sends it to the widget's folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WidgetCameraUploadJobTest {

    @Test
    public void widgetPhotoLandsInTheAutoUploadFolder() throws Exception {
        Launcher.logInAsAlice();
        WidgetSetupTest.setUpWidget();
        UploadJobs.deviceHasFreeSpace();
        UploadJobs.deviceHasCamera();
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<AutouploadCameraActivity> controller =
                Robolectric.buildActivity(AutouploadCameraActivity.class, AutouploadCameraActivity.getCallingIntent(context, 0)).setup();
        AutouploadCameraActivity camera = controller.get();
        Intent[] shot = new Intent[1];
        Launcher.waitFor(() -> (shot[0] = shadowOf(camera).getNextStartedActivity()) != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot[0].getAction());
        try (OutputStream out = context.getContentResolver().openOutputStream((Uri) shot[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write("widget photo".getBytes());
        }
        shadowOf(camera).receiveResult(shot[0], Activity.RESULT_OK, null);
        // the camera opens again for the next photo; the user leaves it
        Launcher.waitFor(() -> (shot[0] = shadowOf(camera).getNextStartedActivity()) != null);
        shadowOf(camera).receiveResult(shot[0], Activity.RESULT_CANCELED, null);
        controller.destroy();

        SystemJobs.runScheduled(AutouploadJobService.class);
        Store.Node folder = StandInServer.start().store().domain("acme").find("/Private/alice/Auto-Photo Uploads");
        Launcher.waitFor(() -> !folder.children.isEmpty() && folder.children.values().iterator().next().current() != null);
        assertEquals("widget photo", new String(folder.children.values().iterator().next().current().bytes));
    }
}
