package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;


import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.seltaria.ui.activity.SmartFolderActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.nio.file.Files;

/**
 * The manual smart upload: the project's smart folder opens at its file picker with the
 * stored area and time frame, the picked photo goes back to the main screen, which uploads it there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ManualSmartUploadJobTest {

    @Test
    public void pickedPhotoFromTheAreaIsUploaded() throws Exception {
        MainActivity main = SmartSuggestionJobTest.suggested();
        // nothing in the program calls MasterViewPager.startManualSmartUpload (its opener is not in the sources): called as it is
        Method start = MasterViewPager.class.getDeclaredMethod("startManualSmartUpload", String.class, String.class);
        start.setAccessible(true);
        start.invoke(main, SmartSuggestionJobTest.project.root.id, "/Shared/Projects");
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        SmartFolderActivity smart = Robolectric.buildActivity(SmartFolderActivity.class, opened.intent).setup().get();

        Launcher.waitFor(() -> smart.findViewById(R.id.upload_files) != null && smart.findViewById(R.id.upload_files).isEnabled());
        assertEquals(smart.getString(R.string.photos_from_area_count, 1), ((TextView) smart.findViewById(R.id.textPhotosFromArea)).getText().toString());
        assertTrue(((TextView) smart.findViewById(R.id.layout_choosen_area_container).findViewById(R.id.textSubtitle)).getText().length() > 0);
        smart.findViewById(R.id.upload_files).performClick(); // its size check passes without a question
        Launcher.waitFor(smart::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(smart).getResultCode());
        shadowOf(main).receiveResult(opened.intent, shadowOf(smart).getResultCode(), shadowOf(smart).getResultIntent());
        UploadJobs.runScheduledUpload();
        assertEquals(new String(Files.readAllBytes(SmartSuggestionJobTest.photo.toPath())), UploadJobs.serverContent("/Shared/Projects/IMG_1.jpg"));
    }
}
