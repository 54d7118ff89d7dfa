/*
 * Drives the app's documents provider the way another app would through the system file picker. It
 * logs in, waits for the domain to be enabled and for the Shared folder's listing to show
 * Welcome.txt, then asks the provider to create a folder inside Shared. The create call runs on
 * its own thread while the test thread waits for that thread to end. The result is checked twice:
 * once as the returned document uri, and once as a node in the StandInServer's store.
 */
package com.welsafen.mobile.docprovider;

import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import com.welsafen.mobile.domain.DomainPrefsManager;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Another app makes a folder in a server folder through the system file picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DocumentsProviderCreateJobTest {

    @Test
    public void pickerCreatesAFolderOnTheServer() {
        Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Launcher.waitFor(() -> new DomainPrefsManager().isEnabled());
        String shared = DocumentsProviderTest.root(resolver) + "/cfs/files/Shared";
        Launcher.waitFor(() -> DocumentsProviderTest.names(resolver, shared).contains("Welcome.txt"));

        // A one-slot array lets the lambda hand its result out. An exception there becomes an
        // AssertionError that ends only that thread, so it is the null check below that fails the
        // test.
        Uri[] created = new Uri[1];
        Thread picker = new Thread(() -> {
            try {
                created[0] = DocumentsContract.createDocument(resolver,
                        DocumentsContract.buildDocumentUri(DocumentsProviderTest.AUTHORITY, shared), Document.MIME_TYPE_DIR, "Site photos");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        picker.start();
        Launcher.waitFor(() -> !picker.isAlive());
        assertNotNull(created[0]);
        assertNotNull(StandInServer.start().store().domain("acme").find("/Shared/Site photos"));
    }
}
