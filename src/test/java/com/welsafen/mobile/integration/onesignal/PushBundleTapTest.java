package com.welsafen.mobile.integration.onesignal;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Tapping the bundle of comment pushes on three files opens the notifications tab, which lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class PushBundleTapTest {

    @Test
    public void bundleTapOpensNotificationsTab() throws Exception {
        Intent login = Launcher.logInAsAlice();
        Notification bundle = PushBundleTest.showBundle(new ArrayList<>());
        // the tap's task ends in the preview, which hands the bundle's action on: the main screen opens on the notifications tab
        Intent[] stack = shadowOf(bundle.contentIntent).getSavedIntents();
        Robolectric.buildActivity(ImagePagerViewController.class, stack[stack.length - 1]).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next.putExtras(login)).setup().get();
        Launcher.waitFor(() -> listed(main, R.id.recycler_notifications).toString().contains("a.txt"));
    }
}
