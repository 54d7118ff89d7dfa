/*
 * Opens a file shortcut in a resumed MainActivity, then pauses, saves and stops it as leaving the
 * app would, and waits for the shortcut's loading dialog to be gone from the fragment manager.
 */
package com.welsafen.mobile.preview;

import android.os.Bundle;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerDialog;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The user leaves the app while a file shortcut loads: its loading dialog still closes when the loading ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShortcutAwayTest {

    @Test
    public void loadingDialogClosesWhileAway() {
        // The lifecycle is driven step by step, not with setup(), so the controller can later
        // pause and stop this same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice())
                .create().start().postCreate(null).resume();
        MainActivity main = controller.get();
        ShortcutTest.openShortcutToPlan(main);
        // Runs the queued transactions so the loading dialog is attached before the activity
        // stops.
        main.getSupportFragmentManager().executePendingTransactions();
        controller.pause().saveInstanceState(new Bundle()).stop();

        Launcher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(ShortcutOpenerDialog.TAG) == null);
    }
}
