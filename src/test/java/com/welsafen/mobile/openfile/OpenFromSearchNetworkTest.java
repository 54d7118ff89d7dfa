/*
 * Reaches a search result through the main screen: the toolbar's search action starts an intent
 * for a result, a SearchActivity is built from that intent, the query "big" is submitted, and the
 * test waits for big.pdf to be listed. The tap then runs under two network states: offline it must
 * show the need-network message and start nothing; on cellular it must show warning dialog 826 and
 * start nothing until its right button opens the image pager. tap clicks a listed row by its
 * visible text, and find is shared with OpenFromFilesNetworkTest to locate the warning in nested
 * fragment managers.
 */
package com.welsafen.mobile.openfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.search.SearchActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The network checks of opening a file as a search result meets them: offline, a file kept only on the server says
 * a network is needed and opens nothing; on mobile data a file above the warning size asks first, and
 * its "continue" opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class OpenFromSearchNetworkTest {

    @Test
    public void offlineSaysNetworkIsNeededAndMobileDataAsksBeforeALargeFile() {
        StandInServer.start().store().domain("acme").putFile("/Private/alice/big.pdf", new byte[2 * 1024 * 1024], "alice", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // The toolbar menu is used only after the browse list exists, so the main screen has
        // finished setting up.
        Launcher.waitFor(() -> main.findViewById(R.id.browse_recycler_view) != null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search_input, 0);
        // The started intent is only recorded, so the search screen is built by hand from it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        Launcher.idle();
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_input).getActionView()).setQuery("big", true);
        // The results view is checked for null first because it may not exist until results
        // arrive.
        Launcher.waitFor(() -> search.findViewById(R.id.search_recycler_view) != null
                && Launcher.visibleTexts(search.findViewById(R.id.search_recycler_view)).contains("big.pdf"));

        // Offline: the tap says a network is needed.
        ConnectivityManager network = search.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Draining here keeps that restart from being mistaken for an open by the assertNull
        // below.
        while (shadowOf(search).getNextStartedActivity() != null) { } // the search screen's own restart for the query
        tap(search, "big.pdf");
        Launcher.waitFor(() -> Launcher.visibleTexts(search.getWindow().getDecorView()).contains(search.getString(R.string.need_network_msg)));
        // An empty queue shows the offline tap only showed the message.
        assertNull(shadowOf(search).getNextStartedActivity());

        // On mobile data with a 1 MB warning, the 2 MB file asks first; "continue" opens it.
        shadowOf(network).setActiveNetworkInfo(online);
        NetworkCapabilities cell = ShadowNetworkCapabilities.newInstance();
        shadowOf(cell).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Capabilities for the active network are set to cellular, which selects the mobile-data
        // warning.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), cell);
        UserSettings.get().setCellWarningDefault(0);
        tap(search, "big.pdf");
        WelsafenBottomButtonsDialog[] warning = new WelsafenBottomButtonsDialog[1];
        Launcher.waitFor(() -> (warning[0] = find(search.getSupportFragmentManager())) != null && warning[0].getView() != null
                && warning[0].getView().isShown());
        assertEquals(826, warning[0].getDialogId());
        // Before the continue button, nothing is started, so the dialog alone holds the open.
        assertNull(shadowOf(search).getNextStartedActivity());
        // The right button continues; only after it does the pager start.
        warning[0].requireView().findViewById(R.id.dialog_btn_right).performClick();
        Intent[] pager = new Intent[1];
        Launcher.waitFor(() -> (pager[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(ImagePagerViewController.class.getName(), pager[0].getComponent().getClassName());
    }

    /**
     * Only rows currently attached to the RecyclerView are searched; a result that is not laid out
     * is not found and the method throws.
     */
    private static void tap(SearchActivity search, String name) {
        RecyclerView results = search.findViewById(R.id.search_recycler_view);
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            if (Launcher.visibleTexts(row).contains(name)) {
                // Idling after the click runs the work the click posted before the caller checks
                // its effects.
                row.performClick();
                Launcher.idle();
                return;
            }
        }
        throw new AssertionError("No row " + name);
    }

    /**
     * Depth-first search: each fragment is returned if it is the dialog, otherwise its child
     * fragment manager is searched; the first match is returned and null when none exists.
     */
    static WelsafenBottomButtonsDialog find(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            WelsafenBottomButtonsDialog found = f instanceof WelsafenBottomButtonsDialog ? (WelsafenBottomButtonsDialog) f : find(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
