package com.welsafen.mobile.universalpreview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.widget.EditText;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingActivity;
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
import java.util.zip.ZipInputStream;

/** Job 10: a shared folder's link lists the folder; a password link, after its password, lists it and downloads it as a zip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareLinkFolderTest {

    @Test
    public void folderLinkListsAndDownloadsTheFolder() throws Exception {
        Launcher.logInAsAlice();
        listed("fold1", Map.of(), null);
        UniversalPreviewDisplayActivity preview = listed("fold2", Map.of("password", "secret"), "secret");

        shadowOf(preview).clickMenuItem(R.id.menu_download);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) preview.getSystemService(Context.DOWNLOAD_SERVICE));
        Launcher.waitFor(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("Projects.zip", String.valueOf(shadowOf(request).getTitle()));
        HttpURLConnection fetch = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) fetch.setRequestProperty(header.first, header.second);
        try (ZipInputStream zip = new ZipInputStream(fetch.getInputStream())) {
            assertEquals("plan.txt", zip.getNextEntry().getName());
        }
    }

    /** The link's preview, opened from its deep link (with the password typed when one is asked), listing the folder. */
    private static UniversalPreviewDisplayActivity listed(String linkId, Map<String, Object> protection, String password) {
        ActionsArea.links(StandInServer.start().store().domain("acme")).add(Json.obj("linkId", linkId, "path", "/Shared/Projects",
                "createdBy", "alice", "protection", protection));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.welsafen.com/fl/" + linkId))
                .setClassName("com.welsafen.mobile", UniversalPreviewFetchingActivity.class.getName());
        UniversalPreviewFetchingActivity fetching = Robolectric.buildActivity(UniversalPreviewFetchingActivity.class, link).setup().get();
        if (password != null) {
            Launcher.waitFor(() -> fetching.findViewById(R.id.universal_preview_fetching_password_btn) != null);
            ((EditText) fetching.findViewById(R.id.universal_preview_fetching_password_input)).setText(password);
            fetching.findViewById(R.id.universal_preview_fetching_password_btn).performClick();
        }
        Intent[] display = new Intent[1];
        Launcher.waitFor(() -> (display[0] = shadowOf(fetching).getNextStartedActivity()) != null
                && display[0].getComponent().getClassName().equals(UniversalPreviewDisplayActivity.class.getName()));
        UniversalPreviewDisplayActivity preview = Robolectric.buildActivity(UniversalPreviewDisplayActivity.class, display[0]).setup().get();
        Launcher.waitFor(() -> Launcher.visibleTexts(preview.getWindow().getDecorView()).contains("plan.txt"));
        return preview;
    }
}
