/*
 * Stands in for a file coming back from another app. A FileRow is built by hand with the server
 * path, the name, and the current server version's entry id as its local revision, and a cache
 * file with new text stands for the edited copy. handlePossibleModification receives that row, the
 * file's path, 0L and the string files. The scheduled upload runs, and the test waits for a second
 * version before comparing the server content.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.sync.FileModificationHandler;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Re-upload: a file opened in another app comes back changed, and its new content becomes the file's next version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ReuploadChangedFileTest {

    @Test
    public void changedFileBecomesTheNextVersion() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        Store.Node welcome = StandInServer.start().store().domain("acme").find("/Shared/Welcome.txt");
        FileRow row = new FileRow();
        row.setPath("/Shared/Welcome.txt");
        row.setName("Welcome.txt");
        // The local revision is the entry id of the version now current on the server, so the row
        // matches what is there before the change.
        row.setLocalRevEid(welcome.current().entryId);
        File opened = new File(context.getCacheDir(), "Welcome.txt");
        Files.write(opened.toPath(), "edited elsewhere".getBytes());

        // Called directly with the row and the changed file, without any screen; it runs before
        // the scheduled upload is executed.
        FileModificationHandler.handlePossibleModification(context, row, opened.getPath(), 0L, "files");
        UploadJobs.runScheduledUpload();

        // Waits for exactly two versions, the original plus the uploaded one; the content check
        // runs only after that.
        Launcher.waitFor(() -> welcome.versions.size() == 2);
        assertEquals("edited elsewhere", UploadJobs.serverContent("/Shared/Welcome.txt"));
    }
}
