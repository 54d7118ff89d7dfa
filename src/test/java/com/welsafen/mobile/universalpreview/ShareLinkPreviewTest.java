/*
 * Makes password links from the Send screens of a PDF and of an image, opens each from its deep
 * link, and checks the preview and the download. open() clears the clipboard, runs Send and takes
 * the newest link URL from the server's list. It checks that the deep link resolves to the
 * fetching activity, enters a wrong password and then the copied one, and builds the display
 * activity from the intent that gets started. download() taps the download menu item, replays the
 * last recorded request's URL and headers over HTTP, and compares the bytes with the store's
 * current version. Both files go through this same sequence in turn.
 */
package com.welsafen.mobile.universalpreview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputLayout;
import com.pspdfkit.PSPDFKit;
import com.pspdfkit.ui.PdfFragment;
import com.welsafen.actions.ShareLinkOptionsTest;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingActivity;
import com.welsafen.mobile.universalpreview.previewing.UPPDFFragment;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.standin.ActionsArea;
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

/**
 * Links for anyone with the password, made from a PDF's and an image's Send screens, open from their deep
 * links (a file's: /dl/) in the link preview, ask for a file's password (a wrong one is refused), show the shared
 * file and download it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareLinkPreviewTest {

    @Test
    public void passwordLinksMadeBySendShowAndDownloadTheirFiles() throws Exception {
        Intent main = Launcher.logInAsAlice();
        PSPDFKit.initialize(androidx.test.core.app.ApplicationProvider.getApplicationContext(), null); // as a licensed build would
        UniversalPreviewDisplayActivity preview = open(main, "/Private/alice/report.pdf");
        // The first fragment must be exactly UPPDFFragment for a PDF; a subclass would fail the
        // equality check.
        Fragment shown = preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals(UPPDFFragment.class, shown.getClass());
        // The wait needs both a PdfFragment in the preview slot and a loaded document, since the
        // fragment can exist before its document does.
        Launcher.waitFor(() -> shown.getChildFragmentManager().findFragmentById(R.id.preview_fragment) instanceof PdfFragment
                && ((PdfFragment) shown.getChildFragmentManager().findFragmentById(R.id.preview_fragment)).getDocument() != null);
        download(preview, "/Private/alice/report.pdf");

        // The links list has grown, so open() picks up the image's link as the newest entry.
        UniversalPreviewDisplayActivity image = open(main, "/Private/alice/photo.png");
        ImageView photo = Launcher.find(image.getWindow().getDecorView(), PhotoView.class);
        Launcher.waitFor(() -> {
            // Each poll moves the main looper's clock forward 100 ms, so tasks posted with a delay
            // get their turn.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Only a BitmapDrawable counts; any other drawable, or none, keeps the wait going.
            return photo.getDrawable() instanceof BitmapDrawable;
        });
        download(image, "/Private/alice/photo.png");
    }

    /** The file's link made from its Send screen, opened from its deep link with a wrong, then the copied password. */
    private static UniversalPreviewDisplayActivity open(Intent main, String path) {
        List<Map<String, Object>> links = ActionsArea.links(StandInServer.start().store().domain("acme"));
        ClipboardManager clipboard = (ClipboardManager) androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing first means the wait below ends only on the clip that this Send puts there.
        clipboard.clearPrimaryClip();
        ShareLinkOptionsTest.passwordSend(main, path).findViewById(R.id.send_btn_send).performClick();
        Launcher.waitFor(() -> clipboard.getPrimaryClip() != null);
        // The BROWSABLE category makes the intent look like a tap from a browser, so the resolve
        // check below tests the app's deep-link filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(links.get(links.size() - 1).get("url"))))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals("dl", link.getData().getPathSegments().get(0)); // a file's link
        // Resolving with flags 0 must pick the fetching activity, or the link would not open the
        // preview from outside the app.
        assertEquals(UniversalPreviewFetchingActivity.class.getName(),
                androidx.test.core.app.ApplicationProvider.getApplicationContext().getPackageManager()
                        .resolveActivity(link, 0).activityInfo.name);

        UniversalPreviewFetchingActivity fetching = Robolectric.buildActivity(UniversalPreviewFetchingActivity.class,
                link.setClassName("com.welsafen.mobile", UniversalPreviewFetchingActivity.class.getName())).setup().get();
        Launcher.waitFor(() -> fetching.findViewById(R.id.universal_preview_fetching_password_btn) != null);
        // The password button's parent holds the dialog's title as well, so the title is looked up
        // inside it.
        View asking = (View) fetching.findViewById(R.id.universal_preview_fetching_password_btn).getParent();
        assertEquals(fetching.getString(R.string.universal_preview_password_dialog_title),
                ((TextView) asking.findViewById(R.id.title)).getText().toString());
        enter(fetching, "wrong");
        // A refused password shows up as an error on the TextInputLayout while the screen stays
        // open.
        Launcher.waitFor(() -> fetching.findViewById(R.id.universal_preview_fetching_password_til) != null
                && ((TextInputLayout) fetching.findViewById(R.id.universal_preview_fetching_password_til)).getError() != null);
        assertTrue(!fetching.isFinishing());
        enter(fetching, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent[] display = new Intent[1];
        // Each poll takes one started intent; the first one naming the display activity ends the
        // wait.
        Launcher.waitFor(() -> (display[0] = shadowOf(fetching).getNextStartedActivity()) != null
                && display[0].getComponent().getClassName().equals(UniversalPreviewDisplayActivity.class.getName()));
        // After handing off to the display activity, the fetching screen finishes.
        assertTrue(fetching.isFinishing());
        UniversalPreviewDisplayActivity preview = Robolectric.buildActivity(UniversalPreviewDisplayActivity.class, display[0]).setup().get();
        // The title is the last path segment: for /a/b/report.pdf, lastIndexOf('/') is 4 and
        // substring(5) is report.pdf.
        assertEquals(path.substring(path.lastIndexOf('/') + 1), preview.getSupportActionBar().getTitle().toString());
        return preview;
    }

    /** Download: the system download manager's fetch, with the request's url and headers, gets the file's bytes. */
    private static void download(UniversalPreviewDisplayActivity preview, String path) throws Exception {
        shadowOf(preview).clickMenuItem(R.id.menu_download);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) preview.getSystemService(Context.DOWNLOAD_SERVICE));
        Launcher.waitFor(() -> downloads.getRequestCount() > 0);
        // The last request is taken, so requests already recorded on this download manager are
        // skipped.
        DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        HttpURLConnection fetch = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) fetch.setRequestProperty(header.first, header.second);
        // The downloaded bytes must equal the current version's bytes in the store, byte for byte.
        assertArrayEquals(StandInServer.start().store().domain("acme").find(path).current().bytes, fetch.getInputStream().readAllBytes());
    }

    /**
     * Types the password and taps the button, then Launcher.pause(500) holds before returning, so
     * callers check the result only after that pause.
     */
    private static void enter(UniversalPreviewFetchingActivity fetching, String password) {
        ((EditText) fetching.findViewById(R.id.universal_preview_fetching_password_input)).setText(password);
        Launcher.tap(fetching.findViewById(R.id.universal_preview_fetching_password_btn));
        Launcher.pause(500);
    }
}
