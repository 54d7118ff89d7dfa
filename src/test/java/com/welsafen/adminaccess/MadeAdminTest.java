/*
 * Checks that a standard user's session changes once another admin promotes him. bob logs into
 * MainActivity, and the test asserts what his Files home and a shared folder do not show him.
 * Then, as alice, it makes raw HTTP calls to the acme host: one to authenticate for an auth code,
 * one to exchange that code for a token, and a PUT that sets bob's user type to admin. Last it
 * opens the admin access screen with the intent from AdminUsersJobTest.fromSettings() and waits
 * for alice's row, with no new login for bob.
 */
package com.welsafen.adminaccess;

import static com.welsafen.mobile.directory.BrowseFolderTest.clickRow;
import static com.welsafen.mobile.directory.BrowseFolderTest.indicatorShown;
import static com.welsafen.mobile.directory.BrowseFolderTest.listed;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * bob, a standard user, has no private folder on his Files home and sees no standard-user access indicator; made
 * admin by alice while logged in, he reaches the users screen from his settings without a new login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class MadeAdminTest {

    @Test
    public void standardUserMadeAdmin() throws Exception {
        Intent next = Launcher.logInAs("bob", "acme", "bob-pass");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String shared = main.getString(R.string.root_dir_shared);
        Launcher.waitFor(() -> listed(main, R.id.browse_recycler_view).contains(shared));
        assertFalse(listed(main, R.id.browse_recycler_view).contains("Bob Baker"));
        // he is shown no standard-user access indicator, not even on a folder he may reach
        clickRow(main, R.id.browse_recycler_view, shared);
        Launcher.waitFor(() -> listed(main, R.id.directory_list).contains("Projects"));
        assertFalse(indicatorShown(main, R.id.directory_list, "Projects", R.id.icon_standard_user_access));

        // alice's users screen makes him an admin (PUT users/{id}, typeName admin)
        String basic = "Basic " + Base64.getEncoder().encodeToString("alice:alice-pass".getBytes(StandardCharsets.UTF_8));
        // This is a two-step OAuth exchange: the Basic credentials and a device id give an auth
        // code, which the token call below swaps for a bearer token.
        String code = field(call("POST", "/oauth/1.0/authenticate", basic, "device_id=d1"), "auth_code");
        String token = field(call("POST", "/oauth/1.0/token", null, "auth_code=" + code), "access_token");
        // The uid is read straight from the server store, so the PUT targets the same record bob
        // is logged in as.
        long uid = StandInServer.start().store().domain("acme").user("bob").uid;
        // The change is made over HTTP rather than through bob's running activity, so the users
        // screen opened below has to learn it from the server.
        call("PUT", "/rest/public/1.0/users/" + uid, "Bearer " + token, "{\"typeName\":\"admin\"}");

        Robolectric.buildActivity(AdminAccessActivity.class, AdminUsersJobTest.fromSettings()).setup();
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("Alice Archer"));
    }

    /**
     * Sends one request to the acme host and returns the response body as UTF-8. The Authorization
     * header is added only when one is given. A body starting with { is sent as JSON, and any
     * other body goes out with no Content-Type. Output is always enabled, so every method, the PUT
     * included, writes its body. getInputStream throws on an error status, so a refused call fails
     * the test.
     */
    private static String call(String method, String path, String authorization, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://acme.welsafen.com" + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        if (authorization != null) c.setRequestProperty("Authorization", authorization);
        if (body.startsWith("{")) c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String field(String json, String name) {
        // Pulls a quoted value made only of word characters, or returns null. For example,
        // {"auth_code":"abc123"} with the name auth_code gives abc123. A value containing a hyphen
        // or a dot would not match and gives null.
        Matcher m = Pattern.compile("\"" + name + "\":\"(\\w+)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }
}
