package com.welsafen.mobile.homepage;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertTrue;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** In the Files home's recent files the user deletes a file; the list then shows the server's recent files, one changed there meanwhile too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h2000dp")
public class RecentsDeleteRefreshTest {

    @Test
    public void deleteFromRecentsReloadsThemFromTheServer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Launcher.waitFor(() -> listed(activity, R.id.recents_list).contains("Welcome.txt"));
        // meanwhile a file is changed on the server, so it is the newest of the recent files there
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.putFile("/Shared/Fresh.txt", "new".getBytes(StandardCharsets.UTF_8), "alice", System.currentTimeMillis() + 1000);

        RecentsUndoLeaveTest.deleteFromRecents(activity, "Welcome.txt", "/Shared/Welcome.txt");
        // the refresh after the delete brings the server's recent files
        Launcher.waitFor(() -> listed(activity, R.id.recents_list).contains("Fresh.txt"));
        assertTrue(listed(activity, R.id.recents_list).contains("notes.txt"));
    }
}
