/*
 * Holds one Context and builds app-wide service objects from it. Each method returns a fresh
 * instance on every call, except context(), which returns the stored Context, and
 * downloadManager(), which asks that Context for a system service.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.DownloadManager;
import android.content.Context;

import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.services.LinkService;
import com.welsafen.mobile.utils.MainThreadHandler;

import com.welsafen.mobile.documentscanner.list.SchedulingTransformer;
import app.domain.PreviewAuthenticator;
import app.model.FileRowTransformer;
import app.tokens.SessionTokenProvider;
import dagger.Module;

@Module
public final class AppServicesModule {
    private Context context;

    public AppServicesModule(Context context) {
        this.context = context;
    }

    public SessionTokenProvider accessTokenProvider() {
        return new SessionTokenProvider(this.context);
    }

    public Context context() {
        return this.context;
    }

    public DownloadManager downloadManager() {
        // "download" is the string value of Context.DOWNLOAD_SERVICE, so the cast to
        // DownloadManager matches what the platform returns for that name.
        return (DownloadManager) this.context.getSystemService("download");
    }

    /**
     * Uses the Context and token provider passed in, not the stored field, so the caller decides
     * which instances are combined.
     */
    public PreviewAuthenticator appSynchronizer(Context context, SessionTokenProvider sessionTokenProvider) {
        return new PreviewAuthenticator(context, sessionTokenProvider);
    }

    public SchedulingTransformer<LinkInfo> scheduling() {
        return new SchedulingTransformer<>();
    }

    public LinkService universalPreviewService() {
        return new LinkService(this.context, new MainThreadHandler());
    }

    public FileRowTransformer upFolderMapper() {
        return new FileRowTransformer();
    }
}
