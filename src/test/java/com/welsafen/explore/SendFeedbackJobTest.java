/*
 * Gives the device a mail app that handles mailto SENDTO intents, opens Explore directly, taps its
 * feedback row, and checks that the next started intent is a SENDTO whose data equals the view
 * model's default support address.
 */
package com.welsafen.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Explore screen's feedback row hands a mail to the device's mail app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SendFeedbackJobTest {

    @Test
    public void feedbackOpensMail() throws Exception {
        Launcher.logInAsAlice();
        // The same application the activities run in, so its package manager and started-activity
        // queue are the ones they use.
        Application app = RuntimeEnvironment.getApplication();
        // The device has a mail app.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, mailto);

        Activity explore = Robolectric.buildActivity(ExploreActivity.class, new Intent(app, ExploreActivity.class)).setup().get();
        // Fixed pauses of 300 and 500 ms let the screen bind and the click's work run; they wait
        // on time, not on a condition.
        Launcher.pause(300);
        View root = explore.getWindow().getDecorView();
        // Drops starts queued during login and setup, so the next one read is the feedback's.
        shadowOf(app).clearNextStartedActivities();
        // The row's id is looked up by name in the app package at run time instead of through R.
        root.findViewById(root.getResources().getIdentifier("layout_feedback", "id", "com.welsafen.mobile")).performClick();
        Launcher.pause(500);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // getDataString gives the full URI, scheme included, so that is what DEFAULT_SUPPORT_MAIL
        // is compared with.
        assertEquals(ExploreViewModel.DEFAULT_SUPPORT_MAIL, sent.getDataString());
    }
}
