/*
 * Exercises the route FileOpener picks for three files in the server store: a .dwg starts the CAD
 * activity, a .zip starts the image pager for a result, and a large .pdf on Wi-Fi shows a warning
 * dialog and starts nothing. The open helper fetches the row, builds an OpenFileCommand for its
 * most recent version and passes the main activity's fragment manager, so any dialog is added
 * there. Pending started activities are drained between steps so each check sees only what the
 * latest open started.
 */
package com.welsafen.mobile.openfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.fragment.app.Fragment;

import com.welsafen.autocad.AutocadActivity;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The rules of opening a file: the route FileOpener picks by file type, and the Wi-Fi size warning before a large download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class FileOpenerRulesTest {

    @Test
    public void routesByTypeAndWarnsBeforeALargeDownload() {
        StandInServer.start().store().domain("acme").putFile("/Private/alice/plan.dwg", new byte[10], "alice", 0);
        StandInServer.start().store().domain("acme").putFile("/Private/alice/archive.zip", new byte[10], "alice", 0);
        // The pdf is 2 * 1024 * 1024 = 2,097,152 bytes, which is what puts it over the warning
        // size; the other two files are 10 bytes each.
        StandInServer.start().store().domain("acme").putFile("/Private/alice/big.pdf", new byte[2 * 1024 * 1024], "alice", 0);
        MainActivity main = OpenImageTest.mainActivity();

        // A drawing goes to the CAD viewer; a type the app can't show goes to the one-page pager (its "Open in").
        open(main, "/Private/alice/plan.dwg");
        // next polls until an intent for something other than MainActivity appears, so starts of
        // the main screen itself are skipped.
        assertEquals(AutocadActivity.class.getName(), next(main).getComponent().getClassName());
        open(main, "/Private/alice/archive.zip");
        // The zip is started for a result, so its intent is read from the for-result queue rather
        // than through next.
        assertEquals(ImagePagerViewController.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // On Wi-Fi with a 1 MB warning, a 2 MB file asks first and opens nothing.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        // The Wi-Fi capabilities are bound to the active network, which is the one FileOpener's
        // size check would see.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        UserSettings.get().setWifiWarningDefault(0);
        while (shadowOf(main).getNextStartedActivityForResult() != null) shadowOf(main).getNextStartedActivity();
        open(main, "/Private/alice/big.pdf");
        // Idling runs the posted work that adds the dialog fragment before the fragment list is
        // searched.
        Launcher.idle();
        WelsafenBottomButtonsDialog warning = null;
        // The last matching fragment wins; if none is found, warning stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelsafenBottomButtonsDialog) warning = (WelsafenBottomButtonsDialog) f;
        }
        // Only the dialog id, 827, is checked, not its texts.
        assertEquals(827, warning.getDialogId());
        // No activity started for a result shows the warning held the open back.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    /**
     * Passes a null third argument, unlike OpenInOtherAppTest, which supplies a row list.
     */
    private static void open(MainActivity main, String path) {
        FileRow row = OpenImageTest.fetch(main, path);
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
    }

    private static Intent next(MainActivity main) {
        // A one-element array lets the lambda store the intent it polled; intents for MainActivity
        // are taken from the queue and dropped.
        Intent[] next = new Intent[1];
        Launcher.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && !next[0].getComponent().getClassName().endsWith("MainActivity"));
        return next[0];
    }
}
