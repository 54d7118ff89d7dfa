/*
 * The test checks that the user row in the account menu opens the profile dashboard. It logs in as
 * Alice through Launcher, then taps the toolbar avatar and the user row in the
 * UserMenuDialogFragment that appears. Next it builds UserCiActivity from the intent the main
 * activity recorded. It checks the URL the dashboard's WebView loaded and the page
 * DashboardTest.page returns for that URL. Last, it adds up the heights of the WebView's siblings
 * to prove the page keeps vertical room on the tall h1200dp screen.
 */
package com.welsafen.mobile.profile;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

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

/** The account menu's own row opens the My-profile dashboard on the page the server's web session redirects to, the session user's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class MyProfileJobTest {

    @Test
    public void userRowOpensProfileDashboard() throws java.io.IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // The test waits until the browse list shows the shared root folder, so the main screen
        // has loaded before the avatar is tapped.
        Launcher.waitFor(() -> listed(main, R.id.browse_recycler_view).contains(main.getString(R.string.root_dir_shared)));
        Launcher.tap(main.findViewById(R.id.toolbar_avatar));
        // The menu is found by its TAG; if the tap did not show it, menu is null and the next line
        // throws.
        UserMenuDialogFragment menu = (UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG);
        Launcher.tap(menu.requireView().findViewById(R.id.container_user_info));
        // Robolectric records started activities instead of launching them, so this intent is read
        // back here and used to build the dashboard below.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(UserCiActivity.class.getName(), call.getComponent().getClassName());

        UserCiActivity dashboard = Robolectric.buildActivity(UserCiActivity.class, call).setup().get();
        WebView web = Launcher.find(dashboard.getWindow().getDecorView(), WebView.class);
        // Loading happens after setup, so the test polls until any URL has been loaded before it
        // compares it.
        Launcher.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://acme.welsafen.com/app/mobile.do#profile/", shadowOf(web).getLastLoadedUrl());
        // The page for the loaded URL must carry the session user's name as its heading.
        assertTrue(DashboardTest.page(shadowOf(web).getLastLoadedUrl()).contains("<h1>Alice Archer</h1>"));
        // Robolectric's WebView stays 0x0 (its provider is a stand-in): the page's room is what the views around it leave
        ViewGroup page = (ViewGroup) web.getParent();
        int taken = 0;
        // The WebView is skipped and every sibling's height is summed; e.g. a 1000 px parent with
        // a 56 px toolbar gives taken 56, which passes.
        for (int i = 0; i < page.getChildCount(); i++) taken += page.getChildAt(i) == web ? 0 : page.getChildAt(i).getHeight();
        assertTrue("the page has room under the toolbar", taken < page.getHeight());
    }
}
