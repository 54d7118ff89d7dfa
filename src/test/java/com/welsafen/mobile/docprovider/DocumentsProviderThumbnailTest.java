/*
 * Checks what the documents provider answers when a thumbnail is asked for a file the picker
 * listed but the server has since trashed. The file is put on the server before login. The test
 * waits until the provider's listing of Private/alice shows it and only then trashes it, so the
 * provider still knows the name. The thumbnail request runs on its own thread with an EXTRA_SIZE
 * hint, which is how the platform's DocumentsProvider routes a typed open to a thumbnail.
 */
package com.welsafen.mobile.docprovider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.DocumentsContract;

import com.welsafen.mobile.domain.DomainPrefsManager;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;

/** The file picker asks the thumbnail of a file deleted on the server since it was listed: the provider says it is not found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DocumentsProviderThumbnailTest {

    @Test
    public void thumbnailOfAFileGoneFromTheServerIsNotFound() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Store.Node photo = acme.putFile("/Private/alice/site.jpg", "site".getBytes(StandardCharsets.UTF_8), "alice", 0);
        Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Launcher.waitFor(() -> new DomainPrefsManager().isEnabled());
        String folder = DocumentsProviderTest.root(resolver) + "/cfs/files/Private/alice";
        Launcher.waitFor(() -> DocumentsProviderTest.names(resolver, folder).contains("site.jpg"));
        acme.trash(photo);

        Throwable[] failed = new Throwable[1];
        Thread picker = new Thread(() -> {
            Bundle size = new Bundle();
            // A 96 by 96 size hint, which together with an image type makes this a thumbnail
            // request rather than a plain open.
            size.putParcelable(ContentResolver.EXTRA_SIZE, new Point(96, 96));
            try {
                resolver.openTypedAssetFileDescriptor(DocumentsContract.buildDocumentUri(DocumentsProviderTest.AUTHORITY, folder + "/site.jpg"), "image/*", size);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        picker.start();
        Launcher.waitFor(() -> !picker.isAlive());
        // The thrown class must be exactly FileNotFoundException, not a subclass; if nothing was
        // thrown the actual value is null and the message reads null.
        assertEquals(String.valueOf(failed[0]), FileNotFoundException.class, failed[0] == null ? null : failed[0].getClass());
    }
}
