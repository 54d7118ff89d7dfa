/*
 * Opens a file shortcut, recreates MainActivity as a screen turn does while it loads, and then
 * waits on the new activity instance. It waits both for the text editor to be started and for the
 * loading dialog to be gone.
 */
package com.welsafen.mobile.preview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerDialog;
import com.welsafen.mobile.text.TextEditorActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The screen turns while a file shortcut loads: its target still opens and the loading dialog closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShortcutRotateTest {

    @Test
    public void shortcutOpensItsTargetAcrossRotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice())
                .create().start().postCreate(null).resume();
        MainActivity main = controller.get();
        ShortcutTest.openShortcutToPlan(main);
        main.getSupportFragmentManager().executePendingTransactions();
        // recreate() destroys this instance and builds a new one; later checks must use turned,
        // since main is no longer the live activity.
        MainActivity turned = controller.recreate().get();

        Intent[] started = new Intent[1];
        // Started activities are taken from the new instance's shadow, one per poll, until the
        // text editor's intent shows up.
        Launcher.waitFor(() -> (started[0] = shadowOf(turned).getNextStartedActivity()) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(TextEditorActivity.class.getName()));
        Launcher.waitFor(() -> turned.getSupportFragmentManager().findFragmentByTag(ShortcutOpenerDialog.TAG) == null);
    }
}
