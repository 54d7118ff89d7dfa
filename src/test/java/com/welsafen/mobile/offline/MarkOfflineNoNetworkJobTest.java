/*
 * Clears the active network, then marks a file offline through a freshly added helper fragment,
 * but only after the main pager reports a current page. It then polls the window's visible texts
 * for the need-network message while advancing the main looper. After a further second it checks
 * that no notification carries the file name as its title and that the file is not local.
 */
package com.welsafen.mobile.offline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Without a network: marking a file offline tells the user a network is needed, and nothing is queued. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class MarkOfflineNoNetworkJobTest {

    @Test
    public void withoutNetworkTheUserIsToldAndNothingIsQueued() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        FileRow row = MarkOfflineTest.fileRow(main, "/Shared/Welcome.txt");
        // With the active network info set to null, the app's lookup of the current network finds
        // none.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        // The user acts once the Files tab shows; until then the pager has no current page for the message.
        Launcher.waitFor(() -> {
            // Each poll advances the main looper's clock by 100 ms, so posted and delayed UI work
            // runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean[] shown = new boolean[1];
            // getAdapter hands the adapter to a Kotlin function that must return Unit, and the
            // boolean array carries the result out of that lambda.
            main.getAdapter(adapter -> {
                shown[0] = adapter.getCurrentFragment() != null;
                return Unit.INSTANCE;
            });
            return shown[0];
        });
        FragmentDirectoryMarkForOfflineHelper helper = new FragmentDirectoryMarkForOfflineHelper();
        main.getSupportFragmentManager().beginTransaction().add(helper, FragmentDirectoryMarkForOfflineHelper.TAG).commitNow();
        helper.markAsLocal(new ArrayList<>(List.of(row)));
        String needNetwork = main.getString(R.string.need_network_msg);
        // The message is looked for across the whole window's decor view, since the test doesn't
        // know which view shows it.
        Launcher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Launcher.visibleTexts(main.getWindow().getDecorView()).contains(needNetwork);
        });
        // The one-second pause leaves time for any queued work to post a notification before its
        // absence is checked.
        Launcher.pause(1000);
        assertTrue(shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .noneMatch(n -> "Welcome.txt".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
        assertFalse(MarkOfflineFolderJobTest.isLocal("/Shared/Welcome.txt"));
    }
}
