/*
 * Registers two view activities for image/png in the shadow package manager, opens a png in the
 * image pager and picks an app from the "Open with" sheet tagged "824". The VIEW intent sent to
 * the gallery carries a content URI that the test writes while the pager is stopped. After restart
 * an upload job must be pending, and running FileSyncJobService for that job id must put the new
 * bytes on the server. app is also used by OpenWithChoicesTest to register a single viewer.
 */
package com.welsafen.mobile.openfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.filesync.scheduler.SyncJobScheduler;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.util.List;

/** "Open with" hands the downloaded file to another app; what that app saved is uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class OpenInOtherAppTest {

    @Test
    public void fileOpensInTheChosenAppAndItsChangeIsUploaded() throws Exception {
        MainActivity main = OpenImageTest.mainActivity();
        // Two other apps on the phone view PNG pictures.
        app(main, "org.example.viewer");
        ComponentName gallery = app(main, "org.example.gallery");

        FileRow row = OpenImageTest.fetch(main, "/Private/alice/photo.png");
        // A mutable list holding the one row is passed through the lambda as the rows FileOpener
        // may page through.
        java.util.ArrayList<FileRow> rows = new java.util.ArrayList<>(List.of(row));
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, () -> rows, main.getSupportFragmentManager(), "test");
        // The pager is started for a result, so its intent comes from the for-result queue and the
        // activity is built from it.
        ActivityController<ImagePagerViewController> pager = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        ImagePagerViewController preview = pager.get();

        // Open with lists the apps (the sheet shows the first); the user picks the gallery, which gets the downloaded file.
        shadowOf(preview).clickMenuItem(R.id.menu_preview_open_with);
        Launcher.waitFor(() -> preview.getSupportFragmentManager().findFragmentByTag("824") != null);
        RecyclerView list = Launcher.find(preview.getSupportFragmentManager().findFragmentByTag("824").requireView(), RecyclerView.class);
        Launcher.waitFor(() -> list.getChildCount() > 0);
        // The adapter holds both registered apps, while only the first row's text is checked.
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row is the gallery, registered second, so the sheet's order is not the order
        // of registration.
        assertEquals(List.of("org.example.gallery.ViewActivity"), Launcher.visibleTexts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        Intent[] view = new Intent[1];
        // Intents for other components are taken from the queue and skipped until the gallery's
        // arrives.
        Launcher.waitFor(() -> (view[0] = shadowOf(preview).getNextStartedActivity()) != null && gallery.equals(view[0].getComponent()));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("image/png", view[0].getType());

        // The other app saves the picture; back in the app, the change goes up to the server.
        pager.pause().stop();
        // Writing through the content resolver to the URI handed to the other app changes the file
        // the app keeps for it.
        try (OutputStream out = preview.getContentResolver().openOutputStream(view[0].getData())) {
            out.write("edited".getBytes());
        }
        pager.restart().resume();
        JobScheduler jobs = preview.getSystemService(JobScheduler.class);
        Launcher.waitFor(() -> jobs.getPendingJob(SyncJobScheduler.JobType.UPLOAD.getJobId()) != null);
        // The scheduler only records jobs, so the service is started by hand with parameters whose
        // only meaningful value is the upload job id.
        Robolectric.setupService(FileSyncJobService.class).onStartJob(new JobParameters(null, null,
                SyncJobScheduler.JobType.UPLOAD.getJobId(), null, null, null, 0, false, false, false, null, null, null));
        // The server's current version of the photo must now hold the written bytes, compared as
        // text.
        Launcher.waitFor(() -> new String(StandInServer.start().store().domain("acme").find("/Private/alice/photo.png").current().bytes)
                .equals("edited"));
    }

    static ComponentName app(Context context, String pkg) throws Exception {
        // The activity name is the package plus ".ViewActivity", so "org.example.gallery" gives
        // "org.example.gallery.ViewActivity", the text the sheet shows.
        ComponentName activity = new ComponentName(pkg, pkg + ".ViewActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(activity);
        // The filter matches only ACTION_VIEW with the image/png type.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("image/png");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(activity, filter);
        return activity;
    }
}
