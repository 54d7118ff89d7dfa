/*
 * Queues file downloads with Android's DownloadManager for file rows, file versions, shared links
 * and generic download requests. Each public download method first builds the request URL. The
 * setup helpers then add session and authorization headers, a visible notification, a title, a
 * description and a destination file, before the request is enqueued. The Context, DownloadManager
 * and token provider must be injected before any download method runs, since every path uses them.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.welsafen.commons.integrations.DownloadRequest;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.retrofit.FileApi;
import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.providers.DeviceIdProvider;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.versions.VersionItem;
import com.welsafen.session.Session;

import org.koin.java.KoinJavaComponent;

import javax.inject.Inject;

import kotlin.Unit;
import app.text.StringUtilsKt;
import app.tokens.SessionTokenProvider;

public final class DownloadManagerHelper {

    public static final int DOWNLOAD_DESCRIPTION = R.string.downloaded_from_welsafen;
    /**
     * Set after the no-argument constructor runs, because the fields are package-private and the
     * generated injectors write them directly.
     */
    @Inject
    Context context;
    @Inject
    DownloadManager downloadManager;
    @Inject
    SessionTokenProvider accessTokenProvider;

    @Inject
    public DownloadManagerHelper() {

    }

    /**
     * Points the request at the file's content URL under the service URL and tags it with an entry
     * id. Current files and versions share this builder and differ only in which entry id they
     * pass.
     */
    private DownloadManager.Request cfsDownloadRequest(String serviceUrl, String filePath, String eid) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(withEid(serviceUrl
                + FileApi.FileUrls.getContentUrl(filePath), eid)));
        return request;
    }

    /**
     * Falls back to the link's name when no file name is set; the result names the saved file.
     */
    private String getFileName(LinkInfo linkInfo) {
        if (linkInfo.getFileName() == null) {
            return linkInfo.getName();
        }
        return linkInfo.getFileName();
    }

    /**
     * Headers are rebuilt for each request, and the session is looked up from Koin on every call.
     * Authorization is sent only when a token exists, and the entitlement header only when its
     * token is non-empty.
     */
    private void populateHeaders(DownloadManager.Request request) {
        Session session = KoinJavaComponent.get(Session.class);
        request.addRequestHeader("Welsafen-Client-Name", "Android LC");
        request.addRequestHeader("X-Welsafen-Action-Source", "MOBILE");
        request.addRequestHeader("Welsafen-Client-Id", DeviceIdProvider.provide());
        request.addRequestHeader("User-Agent", AppUtils.getUserAgent());
        request.addRequestHeader("X-Welsafen-Application-Lifecycle-Trace", session.getSessionId());
        String token = accessTokenProvider.provide();
        if (token != null) {
            request.addRequestHeader("Authorization", "OAUTH oauth_token=" + token + ",oauth_version=2.0");
        }
        EntitlementRestrictions restrictions = new EntitlementRestrictions(context);
        String entitlementToken = restrictions.getEntitlementAuthToken();
        if (entitlementToken != null && !entitlementToken.isEmpty()) {
            request.addRequestHeader("X-Welsafen-Device-Entitlement-Token", entitlementToken);
        }
    }

    /**
     * Headers must be in place before enqueue. VISIBILITY_VISIBLE shows the notification only
     * while the download is running.
     */
    private void setupCommonRequest(DownloadManager.Request request, String title) {
        populateHeaders(request);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.allowScanningByMediaScanner();
        request.setTitle(title);
        request.setDescription(context.getString(DOWNLOAD_DESCRIPTION));
    }

    /**
     * Saves to the public Downloads folder under the URL-encoded meta description, which can
     * differ from the title.
     */
    private void setupRequestExternal(DownloadManager.Request request, String fileName, String metaDescription) {
        setupCommonRequest(request, fileName);
        // encoding failures are only reported, not rethrown
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, StringUtilsKt.encodeToUrlEncoding(metaDescription, e -> {
            AppUtils.logCrashlyticsException(e);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Same as the external variant, but the target is the Downloads folder inside the app's own
     * external files directory.
     */
    private void setupRequestInternal(DownloadManager.Request request, String fileName, String metaDescription) {
        setupCommonRequest(request, fileName);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, StringUtilsKt.encodeToUrlEncoding(metaDescription, e -> {
            AppUtils.logCrashlyticsException(e);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Appends the entry id as the first query parameter, so the url must not already carry a
     * query. For example, "base/x" with eid "7" gives "base/x?entry_id=7".
     */
    private String withEid(String url, String eid) {
        return url + "?entry_id=" + eid;
    }

    /**
     * Uses the row's ready-made download URL as is, with no entry id added.
     */
    public void download(FileRow fileRow) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileRow.getDownloadUrl()));
        setupRequestExternal(request, fileRow.getName(), fileRow.getName());
        downloadManager.enqueue(request);
    }

    public void downloadVersion(String serviceUrl, FileRow fileRow, VersionItem version) {
        DownloadManager.Request request = cfsDownloadRequest(serviceUrl, fileRow.getPath(), version.getEntryId());
        setupRequestExternal(request, fileRow.getName(), fileRow.getName());
        downloadManager.enqueue(request);
    }

    public void download(String serviceUrl, LinkInfo linkInfo) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(serviceUrl
                + linkInfo.getDownloadLink()));
        // The title uses the raw file name, while the saved name falls back to the link name when
        // the file name is null.
        setupRequestExternal(request, linkInfo.getFileName(), getFileName(linkInfo));
        downloadManager.enqueue(request);
    }

    /**
     * Only this overload returns the id from enqueue, so callers can track the download.
     * getExternalDir chooses between public storage and app-specific storage.
     */
    public long download(DownloadRequest downloadRequest) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadRequest.getDownloadUrl()));
        if (downloadRequest.getExternalDir()) {
            setupRequestExternal(request, downloadRequest.getFileName(), downloadRequest.getFileName());
        } else {
            setupRequestInternal(request, downloadRequest.getFileName(), downloadRequest.getFileName());
        }
        return downloadManager.enqueue(request);
    }

    /**
     * Fetches the row's own entry id, where downloadVersion fetches the version's entry id.
     */
    public void download(String serviceUrl, FileRow fileRow) {
        DownloadManager.Request request = cfsDownloadRequest(serviceUrl, fileRow.getPath(), fileRow.getEid());
        setupRequestExternal(request, fileRow.getName(), fileRow.getName());
        downloadManager.enqueue(request);
    }

}
