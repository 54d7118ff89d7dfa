/*
 * Checks that the widget settings screen shows the default auto-upload folder and takes a new
 * folder from the picker's result. It also turns Wi-Fi only off. After the settings screen is torn
 * down, a widget photo is taken. The auto-upload job it schedules must allow any network type, and
 * running that job must put the photo's bytes under the picked folder.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.autoupload.widget.AutouploadCameraActivity;
import com.welsafen.autoupload.widget.settings.AutouploadWidgetSettingsActivity;
import com.welsafen.mobile.R;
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

/**
 * The widget's settings: the folder picked there shows on the screen and receives
 * the next widget photo, and with Wi-Fi only turned off its upload may run on any network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WidgetSettingsJobTest {

    @Test
    public void pickedFolderAndNetworkRuleApplyToTheNextPhoto() throws Exception {
        Launcher.logInAsAlice();
        WidgetSetupTest.setUpWidget();
        UploadJobs.deviceHasFreeSpace();
        UploadJobs.deviceHasCamera();
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<AutouploadWidgetSettingsActivity> settings = Robolectric.buildActivity(
                AutouploadWidgetSettingsActivity.class, AutouploadWidgetSettingsActivity.getCallingIntent(context)).setup();
        TextView folder = settings.get().findViewById(R.id.autoupload_sync_folder_directory_tv);
        assertEquals("/Private/alice/Auto-Photo Uploads", folder.getText().toString());
        Launcher.tap(folder);
        // The folder tap starts the picker for a result; its intent is kept so the result can be
        // matched to it.
        Intent picker = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        // The screen is paused before the result arrives and resumed after it, as Android does
        // while another activity covers it.
        settings.pause();
        // The picker's answer is the path under the "SelectDirectoryActivity.RESULT_PATH" extra.
        shadowOf(settings.get()).receiveResult(picker, 1, new Intent().putExtra("SelectDirectoryActivity.RESULT_PATH", "/Shared/Projects"));
        settings.resume();
        assertEquals("/Shared/Projects", folder.getText().toString());
        // One tap flips the Wi-Fi only box; the network-type check below depends on it being off.
        Launcher.tap(settings.get().findViewById(R.id.autoupload_wifi_only_cb));
        // The screen goes through pause, stop and destroy, as when the user leaves it, before the
        // camera runs.
        settings.pause().stop().destroy();

        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<AutouploadCameraActivity> camera =
                Robolectric.buildActivity(AutouploadCameraActivity.class, AutouploadCameraActivity.getCallingIntent(context, 0)).setup();
        WidgetCameraUploadJobTest.takePhoto(camera.get(), "site photo");
        shadowOf(camera.get()).receiveResult(WidgetCameraUploadJobTest.cameraOpened(camera.get()), Activity.RESULT_CANCELED, null);
        camera.destroy();

        // The auto-upload job is picked from all pending jobs by its service's class name; get()
        // fails if none was scheduled.
        JobInfo job = context.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(AutouploadJobService.class.getName())).findFirst().get();
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        SystemJobs.runScheduled(AutouploadJobService.class);
        Store.Node projects = StandInServer.start().store().domain("acme").find("/Shared/Projects");
        // The photo is matched by content, not by name, because its name is made when the camera
        // opens.
        Launcher.waitFor(() -> projects.children.values().stream().anyMatch(n -> n.current() != null && "site photo".equals(new String(n.current().bytes))));
    }
}
