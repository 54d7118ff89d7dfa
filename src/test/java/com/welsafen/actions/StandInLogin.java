/*
 * Logs a user in through a two-step exchange over HTTPS and installs the resulting token where
 * later client calls read it. token sends the credentials as an HTTP Basic header to the
 * authenticate path and reads auth_code from the reply. It then trades that code at the token path
 * for access_token. asUser runs that login and then initialises ClientInfoHolder with suppliers
 * returning the fixed host and this token. post is the transport, and field reads one string field
 * from a JSON reply.
 */
package com.welsafen.actions;

import app.core.ClientInfoHolder;
import com.welsafen.core.http.ClientInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test helper: logs a user of domain acme in at the stand-in server, as the login flow does, and gives the Ktor calls its token. */
final class StandInLogin {
    static final String HOST = "acme.welsafen.com";

    static String token(String user, String password) throws Exception {
        // The code from this first step is the only input to the second, so the two posts must run
        // in this order; the Basic header is the UTF-8 bytes of "user:password" in Base64.
        String code = field(post("/oauth/1.0/authenticate", "device_id=test",
                "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8))), "auth_code");
        return field(post("/oauth/1.0/token", "auth_code=" + code, null), "access_token");
    }

    /** What WelsafenAppObj.initMultiplatformCore does, with this user's token. */
    static String asUser(String user, String password) throws Exception {
        String token = token(user, password);
        // Each supplier is a lambda, so later calls get this host and this token for as long as
        // this client info stays installed.
        ClientInfoHolder.INSTANCE.init(new ClientInfo(() -> HOST, () -> token, () -> "test", () -> "test",
                () -> null, () -> "session", () -> false));
        return token;
    }

    private static String post(String path, String form, String authorization) throws Exception {
        // Each call opens its own connection; nothing is reused between the two login steps.
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + HOST + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (authorization != null) c.setRequestProperty("Authorization", authorization);
        // The body is written before getInputStream, which sends the request; an error status
        // makes getInputStream throw, so a refused login fails the test here.
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String field(String json, String name) {
        // Only a quoted, non-empty string value matches, and only the first occurrence counts; for
        // example {"auth_code": "x1"} gives x1.
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        // The whole reply becomes the message, so a failing test shows what the server actually
        // sent.
        if (!m.find()) throw new IllegalStateException(json);
        return m.group(1);
    }
}
