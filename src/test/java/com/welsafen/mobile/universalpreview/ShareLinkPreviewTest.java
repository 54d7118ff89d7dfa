package com.welsafen.mobile.universalpreview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.pspdfkit.PSPDFKit;
import com.pspdfkit.ui.PdfFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingActivity;
import com.welsafen.mobile.universalpreview.previewing.UPPDFFragment;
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
import org.robolectric.shadows.ShadowDownloadManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Job 10: a share link opens from its deep link in the link preview, asks for its password (a wrong one is refused), shows the shared file and downloads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareLinkPreviewTest {

    @Test
    public void passwordLinkOpensFromItsDeepLinkShowsAndDownloadsTheFile() throws Exception {
        Launcher.logInAsAlice();
        PSPDFKit.initialize(androidx.test.core.app.ApplicationProvider.getApplicationContext(), null); // as a licensed build would
        ActionsArea.links(StandInServer.start().store().domain("acme")).add(Json.obj("linkId", "pdf1", "path", "/Private/alice/report.pdf",
                "protection", Map.of("password", "secret")));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.welsafen.com/fl/pdf1")).addCategory(Intent.CATEGORY_BROWSABLE);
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
        assertEquals("report.pdf", preview.getSupportActionBar().getTitle().toString());
        Fragment shown = preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals(UPPDFFragment.class, shown.getClass());
        Launcher.waitFor(() -> shown.getChildFragmentManager().findFragmentById(R.id.preview_fragment) instanceof PdfFragment
                && ((PdfFragment) shown.getChildFragmentManager().findFragmentById(R.id.preview_fragment)).getDocument() != null);

        // Download: the system download manager's fetch, with the request's url and headers
        shadowOf(preview).clickMenuItem(R.id.menu_download);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) preview.getSystemService(Context.DOWNLOAD_SERVICE));
        Launcher.waitFor(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = downloads.getRequest(0);
        HttpURLConnection fetch = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) fetch.setRequestProperty(header.first, header.second);
        assertArrayEquals(StandInServer.start().store().domain("acme").find("/Private/alice/report.pdf").current().bytes,
                fetch.getInputStream().readAllBytes());
    }

    private static void enter(UniversalPreviewFetchingActivity fetching, String password) {
        ((EditText) fetching.findViewById(R.id.universal_preview_fetching_password_input)).setText(password);
        fetching.findViewById(R.id.universal_preview_fetching_password_btn).performClick();
        Launcher.pause(500);
    }
}
