package com.welsafen.mobile.profile;

import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The account menu's Reports (shown to alice, an admin of a workgroup with content intelligence) opens the admin dashboard on the server's web session (its page: alice's, with the workgroup's figures); a folder link of the dashboard opens that folder in the Files tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class DashboardTest {

    @Test
    public void opensTheDashboardAndItsFolderLink() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        Launcher.waitFor(() -> listed(main, R.id.browse_recycler_view).contains(main.getString(R.string.root_dir_shared)));
        Launcher.tap(main.findViewById(R.id.toolbar_avatar));
        UserMenuDialogFragment menu = (UserMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserMenuDialogFragment.TAG);
        View reports = menu.requireView().findViewById(R.id.container_reports);
        assertEquals(View.VISIBLE, reports.getVisibility());
        Launcher.tap(reports);
        Intent call = shadowOf(main).getNextStartedActivity();

        AdminCiActivity dashboard = Robolectric.buildActivity(AdminCiActivity.class, call).setup().get();
        WebView web = Launcher.find(dashboard.getWindow().getDecorView(), WebView.class);
        Launcher.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://acme.welsafen.com/app/mobile.do#dashboard/", shadowOf(web).getLastLoadedUrl());
        String page = page(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>Alice Archer</h1>") && page.contains("Users: 2"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "welsafen://folder/Shared/Projects");
        shadowOf(main).receiveResult(call, Activity.RESULT_OK, shadowOf(dashboard).getResultIntent());
        Launcher.waitFor(() -> listed(main, R.id.directory_list).contains("plan.txt"));
    }

    /** The host's part (Robolectric's WebView loads nothing): the page at url, asked with the cookies the app gave the WebView. */
    static String page(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
