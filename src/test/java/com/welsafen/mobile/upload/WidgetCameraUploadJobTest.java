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

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.autoupload.widget.AutouploadCameraActivity;
import com.welsafen.autoupload.widget.AutouploadListActivity;
import com.welsafen.autoupload.widget.AutouploadPreviewActivity;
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

import java.io.OutputStream;

/**
 * The widget's camera queues each photo taken, its list shows it and opens its preview,
 * and the auto-upload job sends it to the widget's folder.
 */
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
        takePhoto(camera, "widget photo");
        // the camera opens again for the next photo; the user leaves it
        shadowOf(camera).receiveResult(cameraOpened(camera), Activity.RESULT_CANCELED, null);
        controller.destroy();

        // the widget's list shows the queued photo; tapping it opens its preview
        AutouploadListActivity list = Robolectric.buildActivity(AutouploadListActivity.class, new Intent(context, AutouploadListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.autoupload_list_recycler_view);
        Launcher.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = rows.getAdapter(); // its row as the list binds it (the stand-in layouts give the list no height)
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(AutouploadPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(AutouploadPreviewActivity.class, preview).setup();

        SystemJobs.runScheduled(AutouploadJobService.class);
        Store.Node folder = StandInServer.start().store().domain("acme").find("/Private/alice/Auto-Photo Uploads");
        Launcher.waitFor(() -> !folder.children.isEmpty() && folder.children.values().iterator().next().current() != null);
        assertEquals("widget photo", new String(folder.children.values().iterator().next().current().bytes));
    }

    /** The camera the widget opened takes a photo; the widget's camera screen opens it again. */
    static void takePhoto(AutouploadCameraActivity camera, String content) throws Exception {
        Intent shot = cameraOpened(camera);
        Launcher.pause(1100); // the user frames the shot (the next photo's name holds the second the camera opens)
        try (OutputStream out = camera.getContentResolver().openOutputStream((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(content.getBytes());
        }
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /** The camera app's Intent, once the screen has started it (other screens the app starts meanwhile are passed over). */
    static Intent cameraOpened(AutouploadCameraActivity camera) {
        Intent[] shot = new Intent[1];
        Launcher.waitFor(() -> (shot[0] = shadowOf(camera).getNextStartedActivity()) != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(shot[0].getAction()));
        return shot[0];
    }
}
