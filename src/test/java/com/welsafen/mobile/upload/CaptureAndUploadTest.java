package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.listing.ListingProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.util.ArrayList;

/** Take a photo in a folder: the camera app fills the file the program prepared, the upload screen sends it there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class CaptureAndUploadTest {

    @Test
    public void photoLandsInTheFolder() throws Exception {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment folder = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(folder, "folder").commitNow();
        NewFileHelper helper = new NewFileHelper(context, folder, new SessionUserProvider(context));

        helper.onCreateNewPhoto(new ListingProvider() {
            @Override public String getPath() { return "/Private/alice"; }
            @Override public ArrayList<FileRow> getListing() { return new ArrayList<>(); }
        });
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = context.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write("jpeg bytes".getBytes());
        }
        helper.onNewFileCompleted();

        Intent upload = shadowOf(host).getNextStartedActivity();
        String name = upload.getStringExtra("fileName");
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, upload).setup().get();
        Launcher.idle();
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        assertEquals("jpeg bytes", UploadJobs.serverContent("/Private/alice/" + name));
    }
}
