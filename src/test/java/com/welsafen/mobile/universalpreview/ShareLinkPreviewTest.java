package com.welsafen.mobile.universalpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingActivity;
import com.welsafen.mobile.universalpreview.previewing.ImagePreview;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.standin.ActionsArea;
import com.welsafen.standin.Json;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Job 10: a share link opens from its deep link in the link preview, asks for its password and shows the shared file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareLinkPreviewTest {

    @Test
    public void passwordLinkOpensFromItsDeepLinkAndShowsThePicture() {
        Intent main = Launcher.logInAsAlice();
        ActionsArea.links(StandInServer.start().store().domain("acme")).add(Json.obj("linkId", "pic1", "path", "/Private/alice/photo.png",
                "protection", Map.of("password", "secret")));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.welsafen.com/fl/pic1")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(UniversalPreviewFetchingActivity.class.getName(),
                androidx.test.core.app.ApplicationProvider.getApplicationContext().getPackageManager()
                        .resolveActivity(link, 0).activityInfo.name);

        UniversalPreviewFetchingActivity fetching = Robolectric.buildActivity(UniversalPreviewFetchingActivity.class,
                link.setClassName("com.welsafen.mobile", UniversalPreviewFetchingActivity.class.getName())).setup().get();
        Launcher.waitFor(() -> fetching.findViewById(R.id.universal_preview_fetching_password_btn) != null);
        enter(fetching, "wrong");
        Launcher.waitFor(() -> fetching.findViewById(R.id.universal_preview_fetching_password_til) != null
                && ((TextInputLayout) fetching.findViewById(R.id.universal_preview_fetching_password_til)).getError() != null);
        assertTrue(!fetching.isFinishing());
        enter(fetching, "secret");
        Intent[] display = new Intent[1];
        Launcher.waitFor(() -> (display[0] = shadowOf(fetching).getNextStartedActivity()) != null
                && display[0].getComponent().getClassName().equals(UniversalPreviewDisplayActivity.class.getName()));
        assertTrue(fetching.isFinishing());
        UniversalPreviewDisplayActivity preview = Robolectric.buildActivity(UniversalPreviewDisplayActivity.class, display[0]).setup().get();
        assertEquals("photo.png", preview.getSupportActionBar().getTitle().toString());
        Fragment shown = preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals(ImagePreview.class, shown.getClass());
    }

    private static void enter(UniversalPreviewFetchingActivity fetching, String password) {
        ((EditText) fetching.findViewById(R.id.universal_preview_fetching_password_input)).setText(password);
        fetching.findViewById(R.id.universal_preview_fetching_password_btn).performClick();
        Launcher.pause(500);
    }
}
