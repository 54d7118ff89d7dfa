/*
 * Plays the download manager's side of a download in a test. start claims id 0 so the app's own
 * next request gets id 1; complete waits for the app's request with the given id, fetches its URI
 * over HTTP with the request's headers, writes the body to the requested destination, marks it
 * successful, registers a downloads provider whose queries return that file's path, and broadcasts
 * ACTION_DOWNLOAD_COMPLETE. The app then sees the same signals a finished real download gives.
 */
package com.welsafen.esignature;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Pair;

import com.welsafen.standin.Launcher;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** The system's download manager for a test: fetches an app's request, stores it, answers its provider and broadcasts completion. */
final class SystemDownloads {

    /** A real download manager never hands out id 0 (the app ignores it): take it before the app enqueues. */
    static void start(Context context) {
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse("https://example.invalid/")));
    }

    /** Runs the app's next request (id n) and broadcasts its completion; returns the stored file. */
    static File complete(Context context, long id) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Polls until the app has enqueued a request with this id; the shadow keeps each enqueued
        // request by id.
        Launcher.waitFor(() -> downloads.getRequest(id) != null);
        DownloadManager.Request request = downloads.getRequest(id);
        HttpURLConnection fetch = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        // Copies every header the app set, so the fetch carries the same ones a real download
        // would.
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) fetch.setRequestProperty(header.first, header.second);
        File file = new File(shadowOf(request).getDestination().getPath());
        // Creates the destination's folders first; the file itself is written whole, replacing any
        // earlier one.
        file.getParentFile().mkdirs();
        try (InputStream in = fetch.getInputStream()) {
            // The whole body is read into memory before writing; an error status makes
            // getInputStream throw, which fails the test.
            Files.write(file.toPath(), in.readAllBytes());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Registered under the downloads authority: every query, for any URI or columns, answers
        // one row whose _data column holds the stored file's path.
        ShadowContentResolver.registerProviderInternal("downloads", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
                cursor.addRow(new Object[] {file.getPath()});
                return cursor;
            }
            // The rest of the provider is inert: no type, no inserts, nothing deleted or updated.
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        // The broadcast carries the id so a receiver can match it to its own enqueued request.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return file;
    }
}
