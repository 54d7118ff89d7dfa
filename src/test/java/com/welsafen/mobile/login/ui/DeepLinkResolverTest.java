/*
 * Checks how DeepLinkResolver turns the URI of a VIEW intent into LoginParams. The cases are a
 * folder link with a user name, a file link on a welsafen.com host, an openFolder path link, and
 * an es signature link that needs no login. A path none of these forms matches gives null. It also
 * checks the companion's mapping from a host to its account domain.
 */
package com.welsafen.mobile.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import auth2.LoginParams;

/** The deep link forms DeepLinkResolver reads, and the account domain it asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkResolverTest {

    private static LoginParams resolve(String uri) {
        // The resolver reads the link from the activity it is given, so the URI rides as the data
        // of an ACTION_VIEW intent on a bare Activity; get() returns that activity without taking
        // it through its lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).get();
        return new DeepLinkResolver(activity).getDeeplink();
    }

    @Test
    public void linkFormsGiveTheirKindsAndOthersNone() {
        LoginParams.DeepLink folder = (LoginParams.DeepLink) resolve("welsafen://acme/folder/f1?user=alice");
        assertEquals("f1", folder.deepLinkingId);
        assertTrue(folder.deepLinkingIsFolder);
        assertEquals("alice", folder.username);

        LoginParams.DeepLink file = (LoginParams.DeepLink) resolve("https://acme.welsafen.com/navigate/file/e9");
        assertEquals("acme.welsafen.com", file.domain);
        assertFalse(file.deepLinkingIsFolder);

        assertEquals("/Shared", ((LoginParams.PathDeepLink) resolve("https://acme.welsafen.com/openFolder?path=/Shared")).deepLinkingPath);

        // Left uncast so the next assertion checks the subtype itself.
        LoginParams signature = resolve("https://acme.welsafen.com/es/d1?userToken=t");
        assertTrue(signature instanceof LoginParams.SignatureRequest);
        assertFalse(signature.requiresLogin());

        // A path that matches no known form gives null, not a default kind.
        assertNull(resolve("https://acme.welsafen.com/somewhere"));
        assertEquals("acme", DeepLinkResolver.Companion.getDomainFromDeeplink("acme.welsafen.com"));
        // Only welsafen.com hosts give a domain: acme.welsafen.com gives its first label "acme",
        // while this other host gives null.
        assertNull(DeepLinkResolver.Companion.getDomainFromDeeplink("files.acme.example.org"));
    }
}
