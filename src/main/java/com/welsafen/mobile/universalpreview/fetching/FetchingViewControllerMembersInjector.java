/*
 * Fills the two injected fields of UniversalPreviewFetchingViewController from Dagger providers.
 * injectMembers calls get() on each provider at injection time and assigns the results through
 * static inject methods, which can also be called on their own. The fields are assigned directly,
 * so they must be visible to this package.
 */
package com.welsafen.mobile.universalpreview.fetching;

import app.domain.PreviewAuthenticator;
import app.tokens.SessionTokenProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A Dagger MembersInjector for the fetching view controller; create is the factory method that
 * builds it from the two providers.
 */
@dagger.internal.DaggerGenerated
public final class FetchingViewControllerMembersInjector implements MembersInjector<UniversalPreviewFetchingViewController> {
    private final Provider<PreviewAuthenticator> appSynchronizerProvider;

    private final Provider<SessionTokenProvider> accessTokenProvider;

    public FetchingViewControllerMembersInjector(
            Provider<PreviewAuthenticator> appSynchronizerProvider,
            Provider<SessionTokenProvider> accessTokenProvider) {
        this.appSynchronizerProvider = appSynchronizerProvider;
        this.accessTokenProvider = accessTokenProvider;
    }

    public static MembersInjector<UniversalPreviewFetchingViewController> create(
            Provider<PreviewAuthenticator> appSynchronizerProvider,
            Provider<SessionTokenProvider> accessTokenProvider) {
        return new FetchingViewControllerMembersInjector(appSynchronizerProvider, accessTokenProvider);
    }

    /**
     * Assigns the authenticator first, then the session token provider; each value is obtained
     * when this method runs, not when the injector is built.
     */
    @Override
    public void injectMembers(UniversalPreviewFetchingViewController instance) {
        injectAppSynchronizer(instance, appSynchronizerProvider.get());
        injectAccessTokenProvider(instance, accessTokenProvider.get());
    }

    /**
     * Writes the field directly, with no null check on the supplied value.
     */
    public static void injectAppSynchronizer(UniversalPreviewFetchingViewController instance,
            PreviewAuthenticator appSynchronizer) {
        instance.appSynchronizer = appSynchronizer;
    }

    public static void injectAccessTokenProvider(UniversalPreviewFetchingViewController instance,
            SessionTokenProvider accessTokenProvider) {
        instance.accessTokenProvider = accessTokenProvider;
    }
}
