package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Share into the app while signed out: the share screen sends the user to login first, then goes on to the folder choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareSignedOutTest {

    @Test
    public void shareAsksForLoginThenOffersTheFolders() {
        // Only the server is started; there is no logInAsAlice call, so the share arrives with
        // nobody signed in.
        StandInServer.start();
        // Uncaught exceptions on any thread are printed instead of going to the default handling.
        // The handler is set for the whole JVM and stays set after this test.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        Context context = ApplicationProvider.getApplicationContext();
        Intent share = new Intent(Intent.ACTION_SEND).setClass(context, UploadViewController.class)
                .putExtra(Intent.EXTRA_TEXT, "we met");
        ActivityController<UploadViewController> screen = Robolectric.buildActivity(UploadViewController.class, share).setup();

        // Takes the intent the share screen started for a result, which must name LoginActivity.
        ShadowActivity.IntentForResult toLogin = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        // Builds the login screen from that very intent, so it returns its result to the share
        // screen's request.
        LoginActivity login = Launcher.signInAsAlice(toLogin.intent);
        Launcher.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // The result is delivered while the share screen is paused, and it resumes afterwards, the
        // order Android uses when an activity is returned to.
        screen.pause();
        // The null data matches what the login screen hands back here; only the result code
        // matters.
        shadowOf(screen.get()).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        screen.resume();
        // Polls the window's visible texts until the folder list shows Shared; the upload-to label
        // is checked only after that.
        Launcher.waitFor(() -> Launcher.visibleTexts(screen.get().getWindow().getDecorView()).contains("Shared"));
        assertTrue(Launcher.visibleTexts(screen.get().getWindow().getDecorView()).contains(screen.get().getString(R.string.upload_to_)));
    }
}
