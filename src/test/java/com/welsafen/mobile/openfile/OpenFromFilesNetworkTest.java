/*
 * Drives the files tab end to end: it opens the shared root, waits for a 2 MB pdf in the folder
 * list, then taps it under two network states. With no active network info the tap must show the
 * need-network message and start nothing. With the network restored and its capabilities set to
 * cellular, the tap must show warning dialog 826, whose right button then starts the image pager.
 * The dialog is found with OpenFromSearchNetworkTest.find, which also searches child fragment
 * managers.
 */
package com.welsafen.mobile.openfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The network checks of opening a file in the files tab, whose folder screen hosts FileOpener's dialogs and messages:
 * offline, a file kept only on the server says a network is needed; on mobile data a file above the
 * warning size asks first, and its "continue" opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class OpenFromFilesNetworkTest {

    @Test
    public void offlineSaysNetworkIsNeededAndMobileDataAsksBeforeALargeFile() {
        StandInServer.start().store().domain("acme").putFile("/Shared/big.pdf", new byte[2 * 1024 * 1024], "alice", 0);
        // The intent returned by logInAsAlice starts the main screen, and setup() takes it through
        // create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        String shared = main.getString(R.string.root_dir_shared);
        // The root list fills asynchronously, so the shared folder's label is awaited before it is
        // clicked.
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.browse_recycler_view).contains(shared));
        BrowseFolderTest.clickRow(main, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(main, R.id.directory_list).contains("big.pdf"));
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the main screen started on its own

        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        // The original info is kept so the same object can be put back after the offline step.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With null active network info the app sees no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        BrowseFolderTest.clickRow(main, R.id.directory_list, "big.pdf");
        Launcher.waitFor(() -> Launcher.visibleTexts(main.getWindow().getDecorView()).contains(main.getString(R.string.need_network_msg)));
        // Nothing started confirms the offline tap only showed the message.
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(online);
        NetworkCapabilities cell = ShadowNetworkCapabilities.newInstance();
        shadowOf(cell).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Binding cellular capabilities to the active network is what selects the mobile-data
        // warning.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), cell);
        UserSettings.get().setCellWarningDefault(0);
        BrowseFolderTest.clickRow(main, R.id.directory_list, "big.pdf");
        WelsafenBottomButtonsDialog[] warning = new WelsafenBottomButtonsDialog[1];
        // Waits for the dialog's view to be shown, not just for the fragment, because requireView
        // below throws while the view is missing.
        Launcher.waitFor(() -> (warning[0] = OpenFromSearchNetworkTest.find(main.getSupportFragmentManager())) != null
                && warning[0].getView() != null && warning[0].getView().isShown());
        assertEquals(826, warning[0].getDialogId());
        // The right button is the one that continues the open.
        warning[0].requireView().findViewById(R.id.dialog_btn_right).performClick();
        Intent[] pager = new Intent[1];
        // The pager intent is read from the plain started queue here.
        Launcher.waitFor(() -> (pager[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ImagePagerViewController.class.getName(), pager[0].getComponent().getClassName());
    }
}
