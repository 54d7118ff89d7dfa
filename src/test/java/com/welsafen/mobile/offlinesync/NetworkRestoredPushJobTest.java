/*
 * Checks that a connectivity-change broadcast makes the app send this device's push settings to
 * the server again. The server store's push-settings map is first filled by the login and then
 * cleared, so an entry that appears after the broadcast comes from the reconnect. That entry's
 * username must match the logged-in user.
 */
package com.welsafen.mobile.offlinesync;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.SyncArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

/** When the system says the connection is back, the app sends this device's push settings to the server again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class NetworkRestoredPushJobTest {

    @Test
    public void reconnectSendsThePushSettingsAgain() {
        Launcher.logInAsAlice();
        Map<String, Map<String, Object>> pushSettings = SyncArea.state(StandInServer.start().store().domain("acme")).pushSettings;
        // the login's own push settings first
        Launcher.waitFor(() -> !pushSettings.isEmpty());
        // Without this clear the wait after the broadcast would succeed at once on the login's own
        // entry and prove nothing.
        pushSettings.clear();

        // the system's CONNECTIVITY_CHANGE broadcast, which WelsafenAppObj registered NetworkChangeReceiver for
        Context app = RuntimeEnvironment.getApplication();
        // The arguments make a Wi-Fi NetworkInfo that is available and in the CONNECTED state,
        // both detailed and plain; the intent carries it under EXTRA_NETWORK_INFO.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connected));
        Launcher.waitFor(() -> !pushSettings.isEmpty());
        // Only the first value is read, so the check holds whatever key the entry is stored under.
        assertEquals("alice", pushSettings.values().iterator().next().get("username"));
    }
}
