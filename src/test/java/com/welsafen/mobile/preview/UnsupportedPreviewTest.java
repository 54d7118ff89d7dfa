package com.welsafen.mobile.preview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A file type the pager can't preview says so; its "Open" button hands the file to the app that takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class UnsupportedPreviewTest {

    @Test
    public void unsupportedTypeSaysSoAndOpensInAnotherApp() throws Exception {
        ImagePagerViewController preview = OfficePreviewTest.open("/Private/alice/backup.bin", new byte[]{1, 2, 3});
        Launcher.waitFor(() -> preview.findViewById(R.id.text_title) != null);
        assertTrue(Launcher.visibleTexts(preview.findViewById(R.id.pager))
                .containsAll(List.of("Unable to preview file", "This file can only be opened in external app")));

        // One app on the phone opens any file; the button opens the file in it.
        ComponentName other = new ComponentName("org.example.files", "org.example.files.ViewActivity");
        shadowOf(preview.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/octet-stream");
        shadowOf(preview.getPackageManager()).addIntentFilterForActivity(other, filter);
        preview.findViewById(R.id.nh_preview_not_supported_open).performClick();
        Intent[] view = new Intent[1];
        Launcher.waitFor(() -> (view[0] = shadowOf(preview).getNextStartedActivity()) != null && other.equals(view[0].getComponent()));
    }
}
