/*
 * Takes two widget photos, removes the first from the widget's list, and blocks the second by
 * putting a folder with its name on the server. The auto-upload job then runs and the row must
 * show as failed. The blocking folder is trashed, the toolbar's retry is tapped and the job runs
 * again; the kept photo must then hold "second" and the removed one must be absent. The camera
 * steps come from WidgetCameraUploadJobTest. The row and name helpers read rows that are bound by
 * hand.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.welsafen.autoupload.widget.AutouploadCameraActivity;
import com.welsafen.autoupload.widget.AutouploadListActivity;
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
 * The widget's list: a queued photo removed there is never sent; one whose upload
 * the server refused shows as failed, and the list's retry sends it once the server takes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WidgetRetryJobTest {

    private static final String FOLDER = "/Private/alice/Auto-Photo Uploads";

    @Test
    public void removedPhotoStaysAndFailedPhotoIsRetried() throws Exception {
        Launcher.logInAsAlice();
        WidgetSetupTest.setUpWidget();
        UploadJobs.deviceHasFreeSpace();
        UploadJobs.deviceHasCamera();
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<AutouploadCameraActivity> camera =
                Robolectric.buildActivity(AutouploadCameraActivity.class, AutouploadCameraActivity.getCallingIntent(context, 0)).setup();
        // The photos are taken one after the other on one camera screen; the pause in takePhoto
        // keeps their names apart.
        WidgetCameraUploadJobTest.takePhoto(camera.get(), "first");
        WidgetCameraUploadJobTest.takePhoto(camera.get(), "second");
        // Cancelling the reopened camera ends the loop of shots before the screen is destroyed.
        shadowOf(camera.get()).receiveResult(WidgetCameraUploadJobTest.cameraOpened(camera.get()), Activity.RESULT_CANCELED, null);
        camera.destroy();

        AutouploadListActivity list = Robolectric.buildActivity(AutouploadListActivity.class, new Intent(context, AutouploadListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.autoupload_list_recycler_view);
        Launcher.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The name is read before the tap because afterwards position 0 holds the other photo.
        String removed = name(row(rows, 0));
        // A freshly bound holder carries the adapter's click listener, so this click removes the
        // photo at position 0.
        row(rows, 0).findViewById(R.id.progress_and_remove_holder).performClick();
        Launcher.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // With one row left, position 0 is the photo that will be uploaded.
        String kept = name(row(rows, 0));

        // someone put a folder of the photo's name into the auto-upload folder: the server refuses the photo
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // Bob's folder sits at the exact path the kept photo would take.
        Store.Node inTheWay = acme.folder(FOLDER + "/" + kept, "bob");
        SystemJobs.runScheduled(AutouploadJobService.class);
        // The wait ends only when the bound row shows the failed text, so the job's result has
        // reached the list.
        Launcher.waitFor(() -> Launcher.visibleTexts(row(rows, 0)).contains(list.getString(R.string.autoupload_failed)));

        // The folder is trashed before the retry, so the second run finds the path free.
        acme.trash(inTheWay);
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.autoupload_retry_icon).getActionView().performClick();
        SystemJobs.runScheduled(AutouploadJobService.class);
        assertEquals("second", UploadJobs.serverContent(FOLDER + "/" + kept));
        // A null result shows that the removed photo never reached the server, even after two job
        // runs.
        assertNull(acme.find(FOLDER + "/" + removed));
    }

    /** The photo's name that the row shows. */
    private static String name(View row) {
        // The first visible text ending in ".jpg" is taken as the name; get() throws if the row
        // shows none.
        return Launcher.visibleTexts(row).stream().filter(text -> text.endsWith(".jpg")).findFirst().get();
    }

    /** The list's row as the list binds it (the stand-in layouts give the list no height). */
    private static View row(RecyclerView rows, int position) {
        // Each call builds and binds a new holder, so the view it returns is never the one on
        // screen, and a later call sees the adapter's current data.
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }
}
