/*
 * Checks that a file another app rewrites through the documents provider reaches the server as a
 * new version. After login and the Shared listing, a separate thread opens Welcome.txt in mode
 * rwt, writes new text and closes the descriptor by leaving the try block, while the test thread
 * only waits for that thread to finish. The upload runs when the scheduled FileSyncJobService job
 * is started through SystemJobs. The server's node then has to gain a version holding exactly the
 * written text.
 */
package com.welsafen.mobile.docprovider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import com.welsafen.mobile.domain.DomainPrefsManager;
import com.welsafen.mobile.filesync.SystemJobs;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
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

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** A file another app opens for writing through the file picker goes up as its new version once closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DocumentsProviderEditJobTest {

    @Test
    public void fileWrittenThroughThePickerIsUploadedOnClose() {
        Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Launcher.waitFor(() -> new DomainPrefsManager().isEnabled());
        String shared = DocumentsProviderTest.root(resolver) + "/cfs/files/Shared";
        Launcher.waitFor(() -> DocumentsProviderTest.names(resolver, shared).contains("Welcome.txt"));

        // the other app opens the file to rewrite it (the provider fetches it first), writes and closes it
        Throwable[] failed = new Throwable[1];
        // The failed slot keeps any throwable from the editor thread instead of losing it with
        // that thread, and asserting it null puts what went wrong in the failure message.
        Thread editor = new Thread(() -> {
            try (ParcelFileDescriptor fd = resolver.openFileDescriptor(DocumentsContract.buildDocumentUri(DocumentsProviderTest.AUTHORITY, shared + "/Welcome.txt"), "rwt")) {
                Thread.sleep(50); // an edit comes later than the open: the file's time changes
                new FileOutputStream(fd.getFileDescriptor()).write("edited in another app".getBytes(StandardCharsets.UTF_8));
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        editor.start();
        Launcher.waitFor(() -> !editor.isAlive());
        assertEquals(null, failed[0]);

        SystemJobs.runScheduled(FileSyncJobService.class);
        // The node is looked up once, and the wait then watches its versions grow past the
        // original one, so the lookup must find the file, which the listing above showed present.
        Store.Node node = StandInServer.start().store().domain("acme").find("/Shared/Welcome.txt");
        Launcher.waitFor(() -> node.versions.size() > 1);
        assertEquals("edited in another app", new String(node.current().bytes, StandardCharsets.UTF_8));
    }
}
