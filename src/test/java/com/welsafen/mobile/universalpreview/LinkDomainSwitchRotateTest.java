/*
 * Checks that, after the link preview activity is recreated, the account-choice dialog belongs to
 * the new instance. The test adds a password-protected link to the server's links and opens it
 * with a VIEW intent. It waits for the password button, recreates the activity, and passes the
 * logged-in users whose domain matches the link's host to the view controller found for the new
 * instance. It then unwraps the latest dialog's context down to an activity and compares that
 * activity by identity.
 */
package com.welsafen.mobile.universalpreview;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingActivity;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController;
import com.welsafen.standin.ActionsArea;
import com.welsafen.standin.Json;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.user.User2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The link preview turns, then asks which account of the link's domain to use: the dialog shows on the turned
 * screen. The stand-in server has no link that needs a login, so the test hands the screen the accounts as the
 * link's domain switch does when the server asks for one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class LinkDomainSwitchRotateTest {

    @Test
    public void domainSwitchDialogShowsOnTheTurnedScreen() {
        // Only the login's effect is needed; the intent it returns is ignored because the preview
        // is started directly.
        Launcher.logInAsAlice();
        // The protection carries a password, which makes the fetching screen show the password
        // button that the wait below looks for.
        ActionsArea.links(StandInServer.start().store().domain("acme")).add(Json.obj("linkId", "turn1",
                "path", "/Private/alice/report.pdf", "protection", Json.obj("password", "secret")));
        Uri link = Uri.parse("https://acme.welsafen.com/dl/turn1");
        ActivityController<UniversalPreviewFetchingActivity> controller = Robolectric.buildActivity(UniversalPreviewFetchingActivity.class,
                new Intent(Intent.ACTION_VIEW, link)
                        .setClassName("com.welsafen.mobile", UniversalPreviewFetchingActivity.class.getName())).setup();
        Launcher.waitFor(() -> controller.get().findViewById(R.id.universal_preview_fetching_password_btn) != null);

        // recreate() replaces the activity and returns the new instance; from here on the first
        // instance is stale.
        UniversalPreviewFetchingActivity turned = controller.recreate().get();
        List<User2> acmeUsers = new ArrayList<>();
        // A user is kept only when getDomain() equals the host part of the link's URL exactly.
        for (User2 user : ServiceLocator.getLegacyUserManager().users()) {
            if (link.getHost().equals(user.getDomain())) acmeUsers.add(user);
        }
        // Fails early when no user matches, before an empty list reaches the dialog.
        assertTrue(!acmeUsers.isEmpty());
        UniversalPreviewFetchingViewController.find(turned).showDomainSwitchingDialog(acmeUsers);

        // getLatestDialog returns the most recent dialog from anywhere in the test, so it is read
        // right after showDomainSwitchingDialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        Context screen = shown.getContext();
        while (!(screen instanceof Activity) && screen instanceof ContextWrapper) screen = ((ContextWrapper) screen).getBaseContext();
        // assertSame compares identity, so a dialog attached to the instance from before
        // recreation fails here.
        assertSame("the dialog belongs to the turned screen", turned, screen);
        assertTrue(shown.isShowing());
    }
}
