/*
 * Creates a folder named minutes.pdf under /Shared on the server, then opens the upload screen for
 * a local file of that name aimed at /Shared. The first tap on upload must show a refusal built
 * from two strings around the file name. After the name field is changed, the second tap and the
 * scheduled job must land the content under "minutes 2.pdf".
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * Upload from the device, a name that a folder of the destination already has: the upload screen says so and queues
 * nothing; the user renames the file in the name field and it lands under the new name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class UploadOverFolderNameTest {

    @Test
    public void folderNameIsRefusedThenRenamedFileLands() throws Exception {
        // Created before the main screen starts, so the first listing of /Shared already holds the
        // folder.
        StandInServer.start().store().domain("acme").createFolder("/Shared", "minutes.pdf", "alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        UploadJobs.deviceHasFreeSpace();
        String shared = main.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(main, R.id.browse_recycler_view, shared);
        // Opens Shared and waits for the folder row, so the app has listed it before the upload
        // screen opens.
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("minutes.pdf"));
        Context context = ApplicationProvider.getApplicationContext();
        File picked = new File(context.getCacheDir(), "minutes.pdf");
        Files.write(picked.toPath(), "budget".getBytes());

        UploadViewController screen = UploadJobs.openPicked(picked, "/Shared");
        screen.findViewById(R.id.upload_button).performClick();
        // The expected line is the cannot-upload text, then " minutes.pdf. ", then the
        // folder-exists text. Spaces and the period must match exactly, because visibleTexts is
        // searched with contains for a whole text.
        String refused = context.getString(R.string.cannot_upload) + " minutes.pdf. " + context.getString(R.string.folder_already_exists);
        View window = screen.getWindow().getDecorView();
        Launcher.waitFor(() -> Launcher.visibleTexts(window).contains(refused));

        ((EditText) screen.findViewById(R.id.file_to_upload_single_name)).setText("minutes 2.pdf");
        screen.findViewById(R.id.upload_button).performClick();
        // Only the renamed upload was queued, so the job uploads under the new name.
        UploadJobs.runScheduledUpload();

        assertEquals("budget", UploadJobs.serverContent("/Shared/minutes 2.pdf"));
    }
}
