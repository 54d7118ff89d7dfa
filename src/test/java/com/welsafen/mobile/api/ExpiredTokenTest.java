package com.welsafen.mobile.api;

import static org.junit.Assert.assertTrue;

import com.welsafen.mobile.R;
import com.welsafen.mobile.directory.BrowseFolderTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Requests carry alice's access token; once the server expired it, a request is refused and
 * LogoutInterceptor hands the 401 to the app's logout path. (The code has no token refresh; that
 * logout first cancels the new upload engine's Realm queue, which opens only on x86-64: README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class ExpiredTokenTest {

    @Test
    public void anExpiredTokenIsRefusedAndHandedToTheLogoutPath() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        String shared = activity.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> BrowseFolderTest.listed(activity, R.id.browse_recycler_view).contains(shared));

        StandInServer.start().store().domain("acme").expireTokens("alice");
        BrowseFolderTest.clickRow(activity, R.id.browse_recycler_view, shared);
        // The listing reports the server's refusal as "log in again"; LogoutInterceptor hands the 401 to the app (onError).
        Launcher.waitFor(() -> logged("DisplayMethod=LogoutAfterError"));
        assertTrue(logged("Auth token is no longer valid, please relogin {CallingScreen=FileListing"));
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("Api Exception") && item.msg.contains(text) && item.msg.contains("ErrorCode=401"));
    }
}
