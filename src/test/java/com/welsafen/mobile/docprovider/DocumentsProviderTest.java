package com.welsafen.mobile.docprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import com.welsafen.mobile.domain.DomainPrefsManager;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The system file picker sees the app's root, browses a folder of the server and opens a file from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DocumentsProviderTest {

    static final String AUTHORITY = "com.welsafen.mobile.documents";

    @Test
    public void pickerBrowsesAndOpensAServerFile() throws Exception {
        // the main screen reads the workgroup's state, which says whether the domain is enabled
        Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Launcher.waitFor(() -> new DomainPrefsManager().isEnabled());
        String root = root(resolver);
        assertTrue(names(resolver, root).contains("Files"));

        // a folder's rows come from the listing the provider fetches, announced by a change of its uri
        String shared = root + "/cfs/files/Shared";
        names(resolver, shared);
        Launcher.waitFor(() -> names(resolver, shared).contains("Welcome.txt"));

        String[] text = new String[1];
        Thread picker = new Thread(() -> {
            Uri uri = DocumentsContract.buildDocumentUri(AUTHORITY, shared + "/Welcome.txt");
            // left open: closing a descriptor under Robolectric needs java.io opened to it (--add-opens)
            try {
                ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r");
                text[0] = new String(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                text[0] = e.toString();
            }
        });
        picker.start();
        Launcher.waitFor(() -> !picker.isAlive());
        assertTrue(text[0], text[0].startsWith("Welcome"));
    }

    /** The picker's one root for the app: its document id. */
    static String root(ContentResolver resolver) {
        try (Cursor roots = resolver.query(DocumentsContract.buildRootsUri(AUTHORITY), null, (android.os.Bundle) null, null)) {
            assertEquals(1, roots.getCount());
            roots.moveToFirst();
            return roots.getString(roots.getColumnIndexOrThrow(DocumentsContract.Root.COLUMN_DOCUMENT_ID));
        }
    }

    static List<String> names(ContentResolver resolver, String parent) {
        List<String> names = new ArrayList<>();
        try (Cursor c = resolver.query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, parent), null, (android.os.Bundle) null, null)) {
            while (c != null && c.moveToNext()) names.add(c.getString(c.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME)));
        }
        return names;
    }
}
