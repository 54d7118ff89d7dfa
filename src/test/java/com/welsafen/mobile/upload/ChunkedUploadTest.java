/*
 * Uploads a 25 MiB file of random bytes from the upload screen and checks that the server holds it
 * whole. The test writes the file to the cache directory and opens the upload screen for it with
 * /Shared as the target. It taps upload, accepts the size warning and runs the scheduled upload.
 * It then compares the stored bytes and checks that the domain has no open uploads left.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/** A file of 10 MiB or more goes up in 10 MiB chunks under one upload id and arrives whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ChunkedUploadTest {

    @Test
    public void largeFileArrivesWholeFromChunks() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        // 25 × 1024 × 1024 is 26,214,400 bytes, which in 10 MiB chunks is 10, 10 and then 5 MiB.
        byte[] bytes = new byte[25 * 1024 * 1024];
        // The fixed seed 7 gives the same bytes on every run.
        new Random(7).nextBytes(bytes);
        File picked = new File(context.getCacheDir(), "survey.bin");
        Files.write(picked.toPath(), bytes);

        UploadViewController screen = UploadJobs.openPicked(picked, "/Shared");
        screen.findViewById(R.id.upload_button).performClick();
        // On a cell network the size warning asks first; the user goes on.
        Launcher.waitFor(() -> warning(screen) != null);
        // The dialog is looked up again here and its right button is clicked, which carries on
        // with the upload.
        warning(screen).requireView().findViewById(R.id.dialog_btn_right).performClick();
        UploadJobs.runScheduledUpload();

        // The returned text is not used; the check below reads the bytes directly from the store.
        UploadJobs.serverContent("/Shared/survey.bin");
        Store.Domain acme = StandInServer.start().store().domain("acme");
        assertArrayEquals(bytes, acme.find("/Shared/survey.bin").current().bytes);
        // An empty uploads map means no upload id was left open once the file was put together.
        assertTrue(acme.uploads.isEmpty());
    }

    /**
     * Looks only at top-level fragments and counts a dialog only once it has a view, so a dialog
     * that is not yet shown keeps the caller's wait going.
     */
    private static WelsafenBottomButtonsDialog warning(UploadViewController screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelsafenBottomButtonsDialog && f.getView() != null) return (WelsafenBottomButtonsDialog) f;
        }
        return null;
    }
}
