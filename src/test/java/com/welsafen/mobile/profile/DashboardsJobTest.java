package com.welsafen.mobile.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J6: the admin Reports dashboard from the user menu: the server's sign-in redirect loads the dashboard page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DashboardsJobTest {

    @Test
    public void reportsDashboardLoadsTheServersPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        main.onAdminDashboardClicked();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity reports = Robolectric.buildActivity(AdminCiActivity.class, intent).setup().get();
        WebView web = Launcher.find(reports.getWindow().getDecorView(), WebView.class);
        Launcher.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://acme.welsafen.com/app/mobile.do#dashboard/", shadowOf(web).getLastLoadedUrl());
    }
}
