package com.welsafen.mobile.profile;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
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

/** The Reports dashboard sent to the login page signs in again once; sent there again before the dashboard loads, it shows its error view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class DashboardLoginRedirectTest {

    @Test
    public void secondLoginRedirectShowsTheError() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Launcher.waitFor(() -> listed(main, R.id.browse_recycler_view).contains(main.getString(R.string.root_dir_shared)));
        Launcher.tap(main.findViewById(R.id.toolbar_avatar));
        UserMenuDialogFragment menu = (UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG);
        Launcher.tap(menu.requireView().findViewById(R.id.container_reports));
        Intent call = shadowOf(main).getNextStartedActivity();
        AdminCiActivity dashboard = Robolectric.buildActivity(AdminCiActivity.class, call).setup().get();
        WebView web = Launcher.find(dashboard.getWindow().getDecorView(), WebView.class);
        Launcher.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        String session = CookieManager.getInstance().getCookie(page);

        // the web app sends the page to the login page (its session rejected): the app posts the credentials again
        String login = "https://acme.welsafen.com/loginDomain.do";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, login);
        Launcher.waitFor(() -> !session.equals(CookieManager.getInstance().getCookie(page)));
        View error = dashboard.findViewById(R.id.ci_error_view);
        assertEquals(View.GONE, error.getVisibility());

        // the new session is rejected too: the screen shows its error instead of posting once more
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, login);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
