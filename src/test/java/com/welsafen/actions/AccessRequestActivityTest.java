/*
 * Starts MainActivity for the logged-in test user with a deep link to a folder's access-requests
 * page. It then waits until MainActivity starts AccessRequestActivity and builds that screen from
 * the captured intent. Last, it checks the toolbar title and the rationale text, and checks that
 * OK finishes the screen.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welsafen.accessrequests.AccessRequestActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An access-request link to a folder, carried into MainActivity, opens the landing screen for that folder; OK closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AccessRequestActivityTest {

    @Test
    public void accessRequestLinkShowsTheLandingScreen() {
        // The folder id is read from the test server's store, so the link names a folder that
        // exists there.
        String id = Actions.acme().find("/Shared/Projects").id;
        Intent main = Launcher.logInAsAlice().setData(Uri.parse("https://acme.welsafen.com/navigate/folder/" + id + "/access-requests"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent[] started = new Intent[1];
        // Each getNextStartedActivity call removes one intent from the queue, so intents for other
        // screens are dropped until one targets AccessRequestActivity. The one-element array hands
        // the match out of the lambda.
        Launcher.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && started[0].getComponent() != null && AccessRequestActivity.class.getName().equals(started[0].getComponent().getClassName()));

        AccessRequestActivity landing = Robolectric.buildActivity(AccessRequestActivity.class, started[0]).setup().get();
        // The title is the folder's last path segment, "Projects", not the full path.
        assertEquals("Projects", ((Toolbar) landing.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(landing.getString(R.string.access_requests_rationale),
                ((TextView) landing.findViewById(R.id.text_access_request_rationale)).getText().toString());
        landing.findViewById(R.id.button_ok_access_request).performClick();
        // OK only finishes the landing screen, so isFinishing() is the whole check.
        assertTrue(landing.isFinishing());
    }
}
