package com.welsafen.mobile.universalpreview.fetching;

import app.domain.PreviewAuthenticator;
import app.tokens.SessionTokenProvider;

import injection.DaggerMembersInjector;

import javax.inject.Provider;

@dagger.internal.b_2
public final class FetchingViewControllerMembersInjector implements DaggerMembersInjector<UniversalPreviewFetchingViewController> {
    private final Provider<PreviewAuthenticator> appSynchronizerProvider;

    private final Provider<SessionTokenProvider> accessTokenProvider;

    public FetchingViewControllerMembersInjector(
            Provider<PreviewAuthenticator> appSynchronizerProvider,
            Provider<SessionTokenProvider> accessTokenProvider) {
        this.appSynchronizerProvider = appSynchronizerProvider;
        this.accessTokenProvider = accessTokenProvider;
    }

    public static DaggerMembersInjector<UniversalPreviewFetchingViewController> create(
            Provider<PreviewAuthenticator> appSynchronizerProvider,
            Provider<SessionTokenProvider> accessTokenProvider) {
        return new FetchingViewControllerMembersInjector(appSynchronizerProvider, accessTokenProvider);
    }

    @Override
    public void injectMembers(UniversalPreviewFetchingViewController instance) {
        injectAppSynchronizer(instance, appSynchronizerProvider.get());
        injectAccessTokenProvider(instance, accessTokenProvider.get());
    }

    public static void injectAppSynchronizer(UniversalPreviewFetchingViewController instance,
            PreviewAuthenticator appSynchronizer) {
        instance.appSynchronizer = appSynchronizer;
    }

    public static void injectAccessTokenProvider(UniversalPreviewFetchingViewController instance,
            SessionTokenProvider accessTokenProvider) {
        instance.accessTokenProvider = accessTokenProvider;
    }
}
