/*
 * Logs in, waits for the home list and reaches Explore through the avatar's user menu. The videos
 * row must fire a view intent for the university page with the user in its query, which resolves
 * because installBrowser registers an https handler; the licences row must start the licences menu
 * screen, whose list includes a known library and whose first entry's dialog shows the Apache
 * licence text. Started intents come from Robolectric's app-wide queue, so the waits skip
 * unrelated starts and the queue is cleared between the two checks.
 */
package com.welsafen.explore;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.welsafen.account.ui.usermenudialog.UserMenuDialogFragment;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Explore, reached from the account menu; its university videos open the page the server signs the user in to; Licences opens the licences screen, which lists the app's libraries and shows a tapped one's licence. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreTest {

    @Test
    public void universityVideosOpenTheSignedInPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // Registered before the videos row is tapped, so an https view intent resolves to an
        // activity as on a device.
        installBrowser();
        // Waiting for the shared folder entry shows the home screen has loaded before its toolbar
        // is used.
        Launcher.waitFor(() -> listed(main, R.id.browse_recycler_view).contains(main.getString(R.string.root_dir_shared)));
        // the top bar's avatar opens the user menu; its Explore item opens Explore
        Launcher.tap(main.findViewById(R.id.toolbar_avatar));
        // The menu is shown as a dialog fragment found by its TAG; requireView throws if it has no
        // view yet.
        UserMenuDialogFragment menu = (UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG);
        Launcher.tap(menu.requireView().findViewById(R.id.container_explore));
        // The Explore item's start is read as the very next queued one, without waiting.
        Intent explore = shadowOf(main).getNextStartedActivity();
        assertEquals(ExploreActivity.class.getName(), explore.getComponent().getClassName());

        ExploreActivity activity = Robolectric.buildActivity(ExploreActivity.class, explore).setup().get();
        Launcher.idle();
        activity.findViewById(R.id.layout_videos).performClick();
        // One-element array so the lambda can keep the intent it pulled from the queue.
        Intent[] opened = new Intent[1];
        // Started activities are queued for the whole app (the notification permission request is among them).
        Launcher.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(opened[0].getAction()));
        assertEquals("https://university.welsafen.com/the-acme-mobile-app?user=alice", opened[0].getDataString());

        // Clears what the videos step left queued, so the licences wait only sees new starts.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        Launcher.tap(activity.findViewById(R.id.layout_licenses));
        Launcher.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null && opened[0].getComponent() != null
                && OssLicensesMenuActivity.class.getName().equals(opened[0].getComponent().getClassName()));
        // resolveActivity is non-null only if the app's manifest declares the licences activity.
        assertNotNull("the licences screen is declared", activity.getPackageManager().resolveActivity(opened[0], 0));
        OssLicensesMenuActivity licences = Robolectric.buildActivity(OssLicensesMenuActivity.class, opened[0]).setup().get();
        // Waits for the menu to list a known dependency, which shows the licence data was loaded
        // and bound.
        Launcher.waitFor(() -> Launcher.visibleTexts(licences.getWindow().getDecorView()).contains("org.jetbrains.kotlin:kotlin-stdlib"));
        // The menu's content is a single ListView, the first child of android.R.id.content.
        ListView list = (ListView) ((ViewGroup) licences.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the first row opens a dialog with that library's licence; the assertion reads
        // the latest dialog's visible text.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(Launcher.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The Apache License, Version 2.0, http://www.apache.org/licenses/LICENSE-2.0.txt"));
    }

    /** A browser, as a device has one. */
    private static void installBrowser() throws Exception {
        // A made-up browser package; the filter takes https view intents in the default category,
        // which implicit activity starts require.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager packages = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        // The component is declared first so the filter can be attached to it.
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, filter);
    }
}
