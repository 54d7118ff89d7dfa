/*
 * A Robolectric test that logs alice in to acme with remember-me disabled and a zero-minute
 * session timeout, sends MainActivity to the background, and then opens a share link in
 * UniversalPreviewFetchingActivity. It checks the timeout toast, and that among the intents the
 * preview started there is one for NoDisplayActivity that the package manager resolves. The order
 * of steps matters: the timeout settings must reach UserSettings before the app goes away, and the
 * link must exist on the server before the preview fetches it.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.welsafen.mobile.NoDisplayActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingActivity;
import com.welsafen.standin.ActionsArea;
import com.welsafen.standin.Json;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Away past the session timeout, then back through a share link, the link preview ends the session and clears the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PreviewSessionTimeoutTest {

    @Test
    public void shareLinkAfterTheTimeoutLogsOutAndClearsTheScreens() {
        LoginSteps.startupProvider();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // A zero-minute timeout means any time spent in the background exceeds it, and remember-me
        // off is the second condition that the wait below checks.
        acme.rememberMeDisabled = true;
        acme.sessionTimeoutMinutes = 0;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume();
        // Blocks until both server settings are in UserSettings, so the pause that follows happens
        // under them.
        Launcher.waitFor(() -> UserSettings.get().getServerRequireSessionTimeout() == 0 && !UserSettings.get().getCanRememberMe());
        main.pause().stop();
        // Five pauses of 400 ms each, 2000 ms in all, which is past the zero-minute timeout.
        for (int i = 0; i < 5; i++) {
            Launcher.pause(400); // the pause's timestamps are written one after the other
        }
        // Registers share link pdf1 on acme, pointing at alice's report, so the preview has a
        // target to fetch.
        ActionsArea.links(acme).add(Json.obj("linkId", "pdf1", "path", "/Private/alice/report.pdf"));
        // setClassName makes the view intent explicit, so it reaches the fetching activity with
        // the link URL as its data.
        UniversalPreviewFetchingActivity fetching = Robolectric.buildActivity(UniversalPreviewFetchingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.welsafen.com/fl/pdf1"))
                        .setClassName("com.welsafen.mobile", UniversalPreviewFetchingActivity.class.getName())).setup().get();
        // Runs the queued main-looper work so that the toast checked next has been shown.
        Launcher.idle();
        assertEquals(fetching.getString(R.string.timeout_msg), ShadowToast.getTextOfLatestToast());
        Intent next;
        // The loop body is empty because the condition does the work: it drains the started
        // intents, skipping any with no component or another class, and stops on a
        // NoDisplayActivity intent or on null.
        while ((next = shadowOf(fetching).getNextStartedActivity()) != null
                && (next.getComponent() == null || !NoDisplayActivity.class.getName().equals(next.getComponent().getClassName()))) {
        }
        assertNotNull("the logout clears the screens", next);
        // Beyond naming the class, the intent must also resolve to an activity the manifest
        // declares.
        assertNotNull(fetching.getPackageManager().resolveActivity(next, 0));
    }
}
