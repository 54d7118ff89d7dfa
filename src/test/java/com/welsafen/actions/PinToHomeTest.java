/*
 * Opens the Projects folder's details screen, chooses pin to home screen, and reads Robolectric's
 * record of pinned shortcuts. There must be exactly one, labelled Projects, whose intent targets
 * LoginActivity with a navigate URL ending in the folder's server id.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** "Pin to home screen" on a folder asks the launcher to pin a shortcut that opens the folder through the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PinToHomeTest {

    @Test
    public void pinningAFolderRequestsItsShortcut() {
        FileInformationActivity details = Actions.details("/Shared/Projects");
        Actions.select(details).onPinToHomeScreenSelected();
        // Idling runs the posted pin request before the shortcut list is read.
        Launcher.idle();

        List<ShortcutInfo> pinned = details.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Projects", pinned.get(0).getShortLabel().toString());
        assertEquals(LoginActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        // The expected URL is built from the id the server store gave the folder, so the shortcut
        // must carry that id and not the path.
        assertEquals("https://acme.welsafen.com/navigate/folder/" + Actions.acme().find("/Shared/Projects").id,
                pinned.get(0).getIntent().getDataString());
    }
}
