/*
 * Logs alice in through the running app and reads Robolectric's captured log to see which
 * analytics loggers handled two events. The login success event must be logged by exactly three
 * tags, in the order FirebaseAnalytics, FirebaseCrashlytics, Pendo. An IPVC event logged directly
 * must come only from FirebaseCrashlytics.
 */
package com.welsafen.analytics;

import static org.junit.Assert.assertEquals;

import com.welsafen.analytics.events.IpvcEvents;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The analytics events of the running app reach the loggers; Crashlytics-only events reach Crashlytics alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AnalyticsTest {

    @Test
    public void loginEventsReachTheLoggersAndCrashlyticsOnlyEventsCrashlyticsAlone() {
        Launcher.logInAsAlice();
        Launcher.waitFor(() -> logged("Login: Success").size() == 3);
        assertEquals(List.of("FirebaseAnalytics", "FirebaseCrashlytics", "Pendo"), logged("Login: Success"));

        IpvcEvents.onPathSelected().log();
        Launcher.waitFor(() -> !logged("IPVC: onPathSelected").isEmpty());
        // The extra half second lets any other logger add its line before the list is compared.
        Launcher.pause(500);
        assertEquals(List.of("FirebaseCrashlytics"), logged("IPVC: onPathSelected"));
    }

    /** The tags of the loggers that logged the event, in order. */
    private static List<String> logged(String event) {
        // A message matches if it starts with the event name or with "track " and the name, so
        // both message forms are counted. The tags keep ShadowLog's order, and duplicates stay.
        return ShadowLog.getLogs().stream()
                .filter(item -> item.msg.startsWith(event) || item.msg.startsWith("track " + event))
                .map(item -> item.tag)
                .collect(Collectors.toList());
    }
}
