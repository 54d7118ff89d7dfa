package com.welsafen.mobile.universalpreview.fetching;

import android.content.Intent;
import android.net.Uri;

import com.welsafen.mobile.documentscanner.list.SchedulingTransformer;

import app.di2.UniversalPreviewComponent;
import app.model.DownloadLink;
import app.model.FileEntry;
import app.model.FileRowTransformer;
import app.tokens.SessionTokenProvider;

import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.retrofit.SortParams;
import com.welsafen.mobile.api.services.LinkService;
import com.welsafen.mobile.model.DirListing;

import rx.Subscription;
import rx.Observable;
import rx.Observer;

/**
 * Loads link info, folder structure and folder download URLs for the link carried by the intent.
 */
public final class PreviewLinkLoader {

    LinkService universalPreviewService;
    SessionTokenProvider accessTokenProvider;
    SchedulingTransformer<LinkInfo> scheduling;
    FileRowTransformer upFolderMapper;
    private final Intent intent;

    private Subscription subscription = null;

    private String password;

    public PreviewLinkLoader(UniversalPreviewComponent component, Intent intent) {
        component.inject(this);

        this.intent = intent;
    }

    public String getBaseUrl() {
        final Uri data = getData();
        return getBaseUrl(data);
    }

    public String getBaseUrl(Uri data) {
        final String host = getHost(data);
        return "https://" + host;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public boolean isLoading() {
        return subscription != null && !subscription.isUnsubscribed();
    }

    private void subscribe(Observable<LinkInfo> observable,
            Observer<LinkInfo> subscriber) {

        subscription = observable
                .compose(scheduling)
            .subscribe(subscriber);
    }

    public void loadLinkInfo(Observer<LinkInfo> subscriber) {
        subscribe(Observable.just(this).flatMap(loader -> (Observable<LinkInfo>) fetchLinkInfo(loader)), subscriber);
    }

    public void loadLinkInfo(Observer<LinkInfo> subscriber, String password) {
        subscribe(Observable.just(this).flatMap(loader -> (Observable<LinkInfo>) fetchPasswordProtectedLinkInfo(password, loader)), subscriber);
    }

    public void getFolderStructure(Observer<DirListing> subscriber, String path, int offset, SortParams order, String folderId) {
        final String linkId = getRequestedLinkId(getData());
        getFolderStructure(subscriber, path, linkId, offset, order, folderId);
    }

    public void getFolderStructure(Observer<DirListing> subscriber, String path, String id, int offset, SortParams order,
            String folderId) {

        universalPreviewService.getFolderStructure(getFolderInfoCommand(id), path, password, offset, order, folderId)
        .flatMap(file -> mapFolderStructure(this, (FileEntry) file))
        .compose(new SchedulingTransformer<>())
        .subscribe(subscriber);
    }

    public Observable<String> fetchFolderDownloadUrl(String folderId) {
        final FolderInfoCommand command = getFolderInfoCommand("");

        return universalPreviewService.getFolderDownloadUrl(command, password, folderId)
                .map(DownloadLink::getUrl)
                .compose(new SchedulingTransformer<>());
    }


    private LinkInfoCommand command() {
        final Uri data = getData();
        final String baseURL = getBaseUrl(data);
        final String linkId = getRequestedLinkId(data);
        final String linkType = getRequestedLinkType(data);
        final String accessToken = accessTokenProvider.provide();

        return new LinkInfoCommand(baseURL, linkId, linkType, accessToken);
    }


    private FolderInfoCommand getFolderInfoCommand(String folderId) {
        final Uri data = getData();
        final String baseURL = getBaseUrl(data);
        final String linkId = getRequestedLinkId(data);
        final String accessToken = accessTokenProvider.provide();

        return new FolderInfoCommand(baseURL, linkId, folderId, accessToken);
    }

    public Uri getData() {
        return intent.getData();
    }

    private String getHost(Uri data) {
        return data.getHost();
    }

    private String getRequestedLinkId(Uri requestedLink) {
        return requestedLink.getPathSegments().get(1);
    }

    public String getRequestedLinkType(final Uri requestedLink) {
        return requestedLink.getPathSegments().get(0);
    }

    public String getHost() {
        return getData().getHost();
    }

    public void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    // Static entry points used by the stream callbacks.
    public static Observable fetchLinkInfo(PreviewLinkLoader previewLinkLoader) {
        return requestLinkInfo(previewLinkLoader);
    }

    public static Observable fetchPasswordProtectedLinkInfo(String password, PreviewLinkLoader previewLinkLoader) {
        return requestPasswordProtectedLinkInfo(password, previewLinkLoader);
    }

    public static Observable mapFolderStructure(PreviewLinkLoader previewLinkLoader, FileEntry file) {
        return previewLinkLoader.toFolderStructure(file);
    }

    private static Observable requestLinkInfo(PreviewLinkLoader previewLinkLoader) {
        return previewLinkLoader.universalPreviewService.getLinkInfo(previewLinkLoader.command());
    }

    private static Observable requestPasswordProtectedLinkInfo(String password, PreviewLinkLoader previewLinkLoader) {
        return previewLinkLoader.universalPreviewService
                .getPasswordProtectedLinkInfo(previewLinkLoader.command(), password);
    }

    private Observable toFolderStructure(FileEntry file) {
        final DirListing transform = upFolderMapper.transform(getBaseUrl(), file);
        return Observable.just(transform);
    }
}
