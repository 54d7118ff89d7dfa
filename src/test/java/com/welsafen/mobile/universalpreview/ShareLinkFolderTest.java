/*
 * Tests folder share links from end to end. One link is added straight to the server's link list
 * with no protection; the other is made through the Send screen with a password. listed() opens a
 * URL in the fetching activity, types the password when one is given, catches the display
 * activity's intent and waits until plan.txt shows. The Send link's URL is read from the newest
 * entry of that same list and its password from the clipboard. The download is then checked by
 * replaying the recorded request over HTTP and reading the first zip entry.
 */
package com.welsafen.mobile.universalpreview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.actions.ShareLinkOptionsTest;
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
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

/**
 * A shared folder's link lists the folder; a password link made through Send (a folder's: /fl/), after its
 * password, lists it and downloads it as a zip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareLinkFolderTest {

    @Test
    public void folderLinkListsAndDownloadsTheFolder() throws Exception {
        Intent main = Launcher.logInAsAlice();
        List<Map<String, Object>> links = ActionsArea.links(StandInServer.start().store().domain("acme"));
        // The empty protection map means no password, so listed is given null and skips the
        // password steps.
        links.add(Json.obj("linkId", "fold1", "path", "/Shared/Projects", "createdBy", "alice", "protection", Map.of()));
        // The returned preview is not used; this call only checks that the unprotected link lists
        // the folder.
        listed("https://acme.welsafen.com/fl/fold1", null);
        // the folder's password link made through Send is a folder's link, /fl/
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing the clipboard first means the wait below ends only on the clip that Send puts
        // there.
        clipboard.clearPrimaryClip();
        ShareLinkOptionsTest.passwordSend(main, "/Shared/Projects").findViewById(R.id.send_btn_send).performClick();
        Launcher.waitFor(() -> clipboard.getPrimaryClip() != null);
        // The newest entry in the server's links is the one Send just made; String.valueOf turns
        // its url into text.
        String url = String.valueOf(links.get(links.size() - 1).get("url"));
        // For a URL ending in /fl/abc the path segments are [fl, abc], so get(0) is fl.
        assertEquals("fl", Uri.parse(url).getPathSegments().get(0));
        // The copied clip's text is typed as the password.
        UniversalPreviewDisplayActivity preview = listed(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(preview).clickMenuItem(R.id.menu_download);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) preview.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is expected, so getRequest(0) below is that request.
        Launcher.waitFor(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = downloads.getRequest(0);
        // The title is the folder's name followed by .zip.
        assertEquals("Projects.zip", String.valueOf(shadowOf(request).getTitle()));
        // The request is replayed by opening its URI and copying over every header it carries, so
        // the server sees the same fetch.
        HttpURLConnection fetch = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) fetch.setRequestProperty(header.first, header.second);
        try (ZipInputStream zip = new ZipInputStream(fetch.getInputStream())) {
            // Only the first entry's name is checked; an empty zip gives a null entry, and calling
            // getName on it fails the test.
            assertEquals("plan.txt", zip.getNextEntry().getName());
        }
    }

    /** The link's preview, opened from its deep link (with the password typed when one is asked), listing the folder. */
    private static UniversalPreviewDisplayActivity listed(String url, String password) {
        // setClassName pins the VIEW intent to the fetching activity, and the link's data stays on
        // the intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClassName("com.welsafen.mobile", UniversalPreviewFetchingActivity.class.getName());
        UniversalPreviewFetchingActivity fetching = Robolectric.buildActivity(UniversalPreviewFetchingActivity.class, link).setup().get();
        // With a null password the password input and button are never touched.
        if (password != null) {
            Launcher.waitFor(() -> fetching.findViewById(R.id.universal_preview_fetching_password_btn) != null);
            ((EditText) fetching.findViewById(R.id.universal_preview_fetching_password_input)).setText(password);
            Launcher.tap(fetching.findViewById(R.id.universal_preview_fetching_password_btn));
        }
        Intent[] display = new Intent[1];
        // the started activities also hold the Send screen's contacts permission request, which names no component
        Launcher.waitFor(() -> (display[0] = shadowOf(fetching).getNextStartedActivity()) != null && display[0].getComponent() != null
                && display[0].getComponent().getClassName().equals(UniversalPreviewDisplayActivity.class.getName()));
        UniversalPreviewDisplayActivity preview = Robolectric.buildActivity(UniversalPreviewDisplayActivity.class, display[0]).setup().get();
        // The wait needs plan.txt among the visible texts, so it passes only once the listing has
        // loaded, not merely the activity.
        Launcher.waitFor(() -> Launcher.visibleTexts(preview.getWindow().getDecorView()).contains("plan.txt"));
        return preview;
    }
}
